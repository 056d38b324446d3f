/*
 * Serializes a request object to UTF-8 JSON bytes held in a JsonRequestBody, and logs the JSON it
 * sent.
 */
package com.galvivo.garbage.network.converter;

import com.orhanobut.logger.Logger;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.TypeAdapter;
import com.google.gson.internal.Streams;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;

import okhttp3.RequestBody;

import okio.Buffer;

import retrofit2.Converter;

final class GsonRequestBodyConverter<T> implements Converter<T, RequestBody> {
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private final Gson gson;
    private final TypeAdapter<T> adapter;

    GsonRequestBodyConverter(Gson gson, TypeAdapter<T> adapter) {
        this.gson = gson;
        this.adapter = adapter;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        JsonRequestBody jsonRequestBody=new JsonRequestBody();

            // Building a tree first lets the same element be both written out and logged.
            JsonElement jsonEl = adapter.toJsonTree(value);
            Buffer buffer = new Buffer();
            OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), UTF_8);
            // A writer from gson.newJsonWriter follows the Gson instance's settings, such as HTML
            // escaping and null handling.
            JsonWriter jsonWriter = gson.newJsonWriter(writer);
            Streams.write(jsonEl, jsonWriter);
            // Closing flushes the OutputStreamWriter; without it, bytes could stay in its encoder
            // buffer and the body would be empty or cut short.
            jsonWriter.close();
            jsonRequestBody.content=buffer.readByteString();
            Logger.d("请求参数HTTP-->：");
            Logger.json(jsonEl.toString());
        return jsonRequestBody;
    }
}
