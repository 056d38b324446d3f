/*
 * Covers the rules around network calls. Failures map to an error code and a user message. The
 * response transformer turns a failing error_code into a RespCodeException and completes a request
 * when its bound screen is destroyed. The cookie jar keeps the session cookie and sends it only to
 * its own host. An interceptor wraps a response body so that it carries the request's payload
 * object. Asynchronous results are awaited by idling the main looper in a bounded loop.
 */
package com.galvivo.garbage.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.galvivo.garbage.model.BaseResponseModel;
import com.galvivo.garbage.network.converter.JsonRequestBody;
import com.galvivo.garbage.network.converter.ResponseBodyWrapper;
import com.galvivo.garbage.network.exception.ErrorInfo;
import com.galvivo.garbage.network.exception.NetworkNotConnectedException;
import com.galvivo.garbage.network.exception.RespCodeException;
import com.galvivo.garbage.rx.ResponseTransformer;
import com.galvivo.garbage.ui.AboutActivity;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.net.SocketTimeoutException;
import java.util.Arrays;
import java.util.Collections;

import okhttp3.Cookie;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.ByteString;

@RunWith(RobolectricTestRunner.class)
public class NetworkRulesTest {

    /**
     * Up to 100 rounds of idling the main looper plus a 20 ms sleep, about 2 seconds in all; on
     * timeout it returns quietly and the assertions that follow report the failure.
     */
    private static void await(TestObserver<?> observer) throws InterruptedException {
        for (int i = 0; i < 100 && !observer.isTerminated(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void failuresMapToTheirCodesAndMessages() {
        BaseResponseModel response = new BaseResponseModel();
        response.error_code = "40001";
        response.error_msg = "签名错误";
        // A server-side failure passes the response's own code and message through unchanged.
        RespCodeException server = new RespCodeException(new ErrorInfo<>(response));
        assertEquals("40001", ErrorUtils.getErrorCode(server));
        assertEquals("签名错误", ErrorUtils.getErrorMessage(server));
        SocketTimeoutException timeout = new SocketTimeoutException("timeout");
        // Local failures get fixed codes, each with its own message: a socket timeout gives 408,
        // lost connectivity 512, and any other exception 999.
        assertEquals("408", ErrorUtils.getErrorCode(timeout));
        assertEquals("网络连接超时，请稍后再试", ErrorUtils.getErrorMessage(timeout));
        assertEquals("512", ErrorUtils.getErrorCode(new NetworkNotConnectedException()));
        assertEquals("网络连接中断，请检查网络", ErrorUtils.getErrorMessage(new NetworkNotConnectedException()));
        IllegalStateException other = new IllegalStateException("closed");
        assertEquals("999", ErrorUtils.getErrorCode(other));
        assertEquals("网络异常，请稍后再试", ErrorUtils.getErrorMessage(other));
    }

    @Test
    public void aFailedResponseBecomesItsCodeWithTheDefaultMessageWhenItHasNone() throws Exception {
        BaseResponseModel ok = new BaseResponseModel();
        ok.error_code = "0";
        // With no screen passed and error_code "0", the model passes through as the single emitted
        // value.
        TestObserver<BaseResponseModel> passed = Observable.just(ok).compose(new ResponseTransformer<>(null)).test();
        await(passed);
        passed.assertValue(ok);

        BaseResponseModel failed = new BaseResponseModel();
        failed.error_code = "2";
        TestObserver<BaseResponseModel> observer = Observable.just(failed).compose(new ResponseTransformer<>(null)).test();
        await(observer);
        // Code "2" fails the stream with RespCodeException, and because error_msg is unset the
        // message falls back to the default text.
        RespCodeException error = (RespCodeException) observer.errors().get(0);
        assertEquals("2", error.responseCode);
        assertEquals("发生错误，请稍后再试。", error.getMessage());
    }

    @Test
    public void aRequestBoundToAScreenEndsWhenTheScreenIsDestroyed() throws Exception {
        ActivityController<AboutActivity> controller = Robolectric.buildActivity(AboutActivity.class).setup();
        // never() emits nothing and never ends, so completion can come only from the bound
        // activity's destruction.
        TestObserver<BaseResponseModel> observer = Observable.<BaseResponseModel>never()
                .compose(new ResponseTransformer<>(controller.get())).test();
        // Driving the lifecycle down to destroy ends the request as a completion, not as an error.
        controller.pause().stop().destroy();
        await(observer);
        observer.assertComplete();
    }

    @Test
    public void onlyTheSessionCookieIsKeptAndSentToItsOwnHost() {
        HttpUrl url = HttpUrl.get("http://api.sorting-app.example/");
        // getInstance returns shared state, so cookies saved here remain visible to later callers.
        SessionCookieJar jar = SessionCookieJar.getInstance();
        Cookie first = Cookie.parse(url, "UFO-SESSION-ID=a");
        // Of these three cookies only the first UFO-SESSION-ID survives: the cookie with a
        // different name is dropped, and the second session cookie does not replace the first.
        jar.saveFromResponse(url, Arrays.asList(Cookie.parse(url, "other=x"), first, Cookie.parse(url, "UFO-SESSION-ID=b")));
        assertEquals(Collections.singletonList(first), jar.loadForRequest(url));
        // A later response without a session cookie leaves the stored one in place.
        jar.saveFromResponse(url, Collections.singletonList(Cookie.parse(url, "other=y")));
        assertEquals(Collections.singletonList(first), jar.loadForRequest(url));
        // A request to a different host gets no cookies.
        assertTrue(jar.loadForRequest(HttpUrl.get("http://cdn.example/garbage.apk")).isEmpty());
    }

    @Test
    public void theJsonRequestRidesAlongAsTheResponseBodysTag() throws Exception {
        final JsonRequestBody body = new JsonRequestBody();
        // content holds the bytes sent on the wire, and data is an arbitrary object expected back
        // on the response.
        body.content = ByteString.encodeUtf8("{}");
        body.data = new Object();
        // The second interceptor answers every call itself with 200 and "{}", so no connection is
        // made; NetworkInterceptor is added first, so it runs outside that one and wraps its
        // response.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new NetworkInterceptor(RuntimeEnvironment.getApplication()))
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Chain chain) {
                        return new Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                                .code(200).message("OK").body(ResponseBody.create(null, "{}")).build();
                    }
                }).build();
        Response response = client.newCall(new Request.Builder()
                .url("http://api.sorting-app.example/").post(body).build()).execute();
        // The tag must be the same instance, not an equal object, and the wrapped body still reads
        // back the original "{}".
        assertSame(body.data, ((ResponseBodyWrapper) response.body()).tag);
        assertEquals("{}", response.body().string());
    }
}
