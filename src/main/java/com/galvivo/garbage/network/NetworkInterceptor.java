package com.galvivo.garbage.network;

import android.content.Context;

import com.galvivo.garbage.network.converter.JsonRequestBody;
import com.galvivo.garbage.network.converter.ResponseBodyWrapper;
import com.galvivo.garbage.network.exception.NetworkNotConnectedException;
import com.galvivo.garbage.utils.AppUtils;

import java.io.IOException;

import okhttp3.B;
import okhttp3.I;
import okhttp3.M;
import okhttp3.N;

public class NetworkInterceptor implements B {

    private Context context;

    public NetworkInterceptor(Context context) {
        // The application context is held so the interceptor does not keep an activity alive.
        this.context = context.getApplicationContext();
    }

    @Override
    public N a(B.a_2 chain) throws IOException {
        I original = chain.request();
        M requestBody = original.a();
        // 构建新的请求
        I.a_2 requestBuilder = original.f();
        requestBuilder
                .a("User-Agent");

        // 发起请求
        boolean isJsonRequestBody = requestBody instanceof JsonRequestBody;
        // Only JSON bodies get the connectivity check. The exception carries the original request
        // object so callers can tell which request failed.
        if (isJsonRequestBody && !AppUtils.isNetworkConnected(this.context)) {
            NetworkNotConnectedException ex = new NetworkNotConnectedException();
            ex.arg = ((JsonRequestBody) requestBody).data;
            throw ex;
        }

        N response = chain.a(requestBuilder.a());

        // The response body is wrapped so a JSON request's object can ride along as its tag.
        ResponseBodyWrapper body = new ResponseBodyWrapper(response.j());
        if (isJsonRequestBody) {
            body.tag = ((JsonRequestBody) requestBody).data;
        }
        response.q().a(body).a();
        // 返回结果
        return response;
    }
}
