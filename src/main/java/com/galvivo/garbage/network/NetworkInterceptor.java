/*
 * Checks connectivity before JSON requests and tags each response body so the response converter
 * can see which request data produced it; it also strips the User-Agent header from every request.
 */
package com.galvivo.garbage.network;

import android.content.Context;

import com.galvivo.garbage.network.converter.JsonRequestBody;
import com.galvivo.garbage.network.converter.ResponseBodyWrapper;
import com.galvivo.garbage.network.exception.NetworkNotConnectedException;
import com.galvivo.garbage.utils.AppUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class NetworkInterceptor implements Interceptor {

    private Context context;

    public NetworkInterceptor(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request original = chain.request();
        RequestBody requestBody = original.body();
        // 构建新的请求
        Request.Builder requestBuilder = original.newBuilder();
        requestBuilder
                .removeHeader("User-Agent");

        // 发起请求
        boolean isJsonRequestBody = requestBody instanceof JsonRequestBody;
        // Only bodies built by the custom converter are checked; the thrown exception carries the
        // request's data, and ErrorUtils maps it to code "512".
        if (isJsonRequestBody && !AppUtils.isNetworkConnected(this.context)) {
            NetworkNotConnectedException ex = new NetworkNotConnectedException();
            ex.arg = ((JsonRequestBody) requestBody).data;
            throw ex;
        }

        Response response = chain.proceed(requestBuilder.build());

        // Every response body is replaced by a wrapper; for JSON requests its tag is the same data
        // object the request body carried.
        ResponseBodyWrapper body = new ResponseBodyWrapper(response.body());
        if (isJsonRequestBody) {
            body.tag = ((JsonRequestBody) requestBody).data;
        }
        response = response.newBuilder().body(body).build();
        // 返回结果
        return response;
    }
}
