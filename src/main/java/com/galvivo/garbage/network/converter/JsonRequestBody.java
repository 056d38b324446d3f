/*
 * Carries pre-encoded JSON bytes as an OkHttp request body, plus a data object that
 * NetworkInterceptor reads back from the request.
 */
package com.galvivo.garbage.network.converter;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import okio.ByteString;
import okio.BufferedSink;

public class JsonRequestBody extends RequestBody {
    private static final MediaType JSON_MEDIA_TYPE
            = MediaType.parse("application/json; charset=UTF-8");

    public ByteString content;

    public Object data;

    /**
     * content must be set before OkHttp asks for the length or the body; for example, {"a":1}
     * gives a length of 7.
     */
    @Override
    public long contentLength() throws IOException {
        return content.size();
    }

    @Override
    public MediaType contentType() {
        return JSON_MEDIA_TYPE;
    }

    @Override
    public void writeTo(BufferedSink bufferedSink) throws IOException {
        bufferedSink.write(content);
    }

}
