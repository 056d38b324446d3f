/*
 * Parses a whole response body as UTF-8 JSON into the requested type, logs it, and for
 * BaseResponseModel results keeps the raw JSON text in jsonStr. It looks through Retrofit's
 * wrapper body to reach the ResponseBodyWrapper set by NetworkInterceptor.
 */
package com.galvivo.garbage.network.converter;

import com.orhanobut.logger.Logger;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.galvivo.garbage.model.BaseResponseModel;
import com.galvivo.garbage.utils.AppUtils;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import okhttp3.ResponseBody;

import retrofit2.Converter;

final class GsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    private final TypeAdapter<T> adapter;

    GsonResponseBodyConverter(TypeAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            ResponseBody body = value;
            // Retrofit 包装过的响应体，通过反射取出其中的 delegate
            if (value.getClass().getSimpleName().equals("ExceptionCatchingResponseBody")) {
                body = (ResponseBody) AppUtils.getFieldValue(value, "delegate");
                if (body == null)
                    body = value;
            }

            JsonParser jsonParser = new JsonParser();
            // The whole body is read into memory at once.
            byte[] bytes = value.bytes();
            JsonElement jsonEl = jsonParser.parse(new InputStreamReader(
                    new ByteArrayInputStream(bytes),
                    StandardCharsets.UTF_8));
            if (body instanceof ResponseBodyWrapper) {
                logResponseBody(((ResponseBodyWrapper) body).url, ((ResponseBodyWrapper) body).method, jsonEl);
            }

            Logger.d("响应结果HTTP<--：" + jsonEl.toString());
            T result = adapter.fromJsonTree(jsonEl);
            // jsonStr gets the re-serialized tree, so a reply with extra spaces, for example, is
            // stored in compact form.
            if (result instanceof BaseResponseModel)
                ((BaseResponseModel) result).jsonStr = jsonEl.toString();
            if (body instanceof ResponseBodyWrapper) {
                ((ResponseBodyWrapper)body).tag = ((ResponseBodyWrapper)body).tag;
            }

            return result;
        }finally {
            // The body is closed whether parsing succeeds or throws, so the connection is
            // released.
            if (value != null) {
                value.close();
            }
        }
    }
    private static void logResponseBody(final String url, final String method, final JsonElement jsonEl) {

    }
}
