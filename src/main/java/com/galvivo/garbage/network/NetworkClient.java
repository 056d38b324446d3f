/*
 * Builds the app's Retrofit clients once per process: init creates the singleton and its
 * version-check API, getInstance and getApi hand them out afterwards, and createDownloadApi builds
 * a separate download client on demand. Both clients share one cookie jar and the base URL from
 * Config, and each service is wrapped in an ApiInvocationHandler proxy so its Observables run on
 * the io scheduler. The version-check client also routes requests through NetworkInterceptor and
 * the custom Gson converter, which together carry request data into responses.
 */
package com.galvivo.garbage.network;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.galvivo.garbage.common.Config;
import com.galvivo.garbage.network.converter.GsonConverterFactory;

import java.lang.reflect.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * 说明：okhttp retrofit gson
 */
public class NetworkClient {

    private static NetworkClient instance;

    private Gson gson;

    private static AppVersionApi api;

    private NetworkClient() {

    }

    /**
     * Throws IllegalStateException until init has run, so init must come before any use.
     */
    public static NetworkClient getInstance() {
        if (instance == null) {
            throw new IllegalStateException("call Network.init() at first");
        }
        return instance;
    }

    /**
     * Later calls do nothing while an instance exists, so the first context passed wins.
     */
    public static void init(Context context) {
        if (instance == null) {
            instance = new NetworkClient();
            instance.setup(context);
        }
    }

    /**
     * Static and null before init, since only setup assigns it.
     */
    public static AppVersionApi getApi() {
        return api;
    }

    private void setup(Context context) {
        final Context applicationContext = context.getApplicationContext();

        // okhttp客户端配置
        OkHttpClient.Builder clientBuilder = createClientBuilder(10000L,
                10000L, null);

        // Passing 10000 ms twice gives 10 s connect, read and write timeouts; the interceptor
        // added here checks connectivity and wraps response bodies for the converter.
        clientBuilder
                .addInterceptor(new NetworkInterceptor(applicationContext));

        // okhttp客户端配置
        OkHttpClient.Builder logbuilder = new OkHttpClient.Builder();

        //日志拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        logbuilder.addNetworkInterceptor(loggingInterceptor);

        // gson转换器
        gson = new GsonBuilder().create();
        // The custom converter factory makes request bodies JsonRequestBody instances, which
        // NetworkInterceptor looks for, and the RxJava2 adapter lets service methods return
        // Observable.
        Retrofit retrofit =
                new Retrofit.Builder()
                        .client(clientBuilder.build())
                        .baseUrl(getBaseUrl())
                        .addConverterFactory(GsonConverterFactory.create(gson))
                        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                        .build();
        final AppVersionApi apiclient = retrofit.create(AppVersionApi.class);
        // The proxy implements the same interfaces as the Retrofit service, so the cast holds and
        // each call passes through ApiInvocationHandler.
        api = (AppVersionApi) Proxy.newProxyInstance(apiclient.getClass().getClassLoader(),
                apiclient.getClass().getInterfaces(),
                new ApiInvocationHandler(apiclient, applicationContext));
    }

    private String getBaseUrl() {
        return Config.environment.baseUrl;
    }

    /**
     * 创建文件下载接口
     */
    public DownloadApi createDownloadApi(final Context context) {
        // Each call builds a new client and service; with 30000 and 600000 ms, connect and write
        // time out after 30 s and reads after 10 minutes, so large files can stream. No converter
        // is added, so bodies come back as a raw ResponseBody.
        final Context applicationContext = context.getApplicationContext();

        // okhttp客户端配置
        OkHttpClient.Builder clientBuilder = createClientBuilder(30000L,
                600000L, null);

        clientBuilder.addNetworkInterceptor(new HttpLoggingInterceptor());

        Retrofit retrofit =
                new Retrofit.Builder()
                        .client(clientBuilder.build())
                        .baseUrl(getBaseUrl())
                        .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                        .build();
        final DownloadApi api = retrofit.create(DownloadApi.class);
        return (DownloadApi) Proxy.newProxyInstance(api.getClass().getClassLoader(),
                api.getClass().getInterfaces(),
                new ApiInvocationHandler(api, applicationContext));
    }

    /**
     * Every client shares the SessionCookieJar singleton, so a session cookie set by one is sent
     * by all, to the hosts it was set for. The cache may be null.
     */
    private static OkHttpClient.Builder createClientBuilder(final long connectionTimeoutMillis,
                                             final long readTimeoutMillis, Cache
                                                     cache) {
        // The connect timeout is the smaller of the two values and the write timeout is the first:
        // (30000, 600000) gives connect 30 s, read 600 s, write 30 s.
        OkHttpClient.Builder builder =
                new OkHttpClient.Builder();
        builder.cookieJar(SessionCookieJar.getInstance());
        builder.cache(cache);

        // 网络访问超时时间
        builder.connectTimeout(Math.min(connectionTimeoutMillis, readTimeoutMillis), TimeUnit.MILLISECONDS);
        builder.readTimeout(readTimeoutMillis, TimeUnit.MILLISECONDS);
        builder.writeTimeout(connectionTimeoutMillis, TimeUnit.MILLISECONDS);
        return builder;
    }

    public Gson getGson() {
        return this.gson;
    }
}
