package com.galvivo.garbage.network.converter;

import java.io.IOException;

import okhttp3.C;
import okhttp3.M;

import okio.ByteString;
import okio.h;

public class JsonRequestBody extends M {
    private static final C JSON_MEDIA_TYPE
            = C.b("application/json; charset=UTF-8");

    /**
     * Must be set before the body is sent, because both the length and the write read it.
     */
    public ByteString content;

    /**
     * The request object, copied onto offline exceptions and response tags.
     */
    public Object data;

    @Override
    public long contentLength() throws IOException {
        return content.size();
    }

    @Override
    public C contentType() {
        return JSON_MEDIA_TYPE;
    }

    @Override
    public void writeTo(h bufferedSink) throws IOException {
        bufferedSink.a(content);
    }

}
