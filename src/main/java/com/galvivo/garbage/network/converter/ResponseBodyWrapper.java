/*
 * Passes an OkHttp response body through unchanged while adding public url, method and tag fields
 * for the converters to read.
 */
package com.galvivo.garbage.network.converter;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.BufferedSource;

public class ResponseBodyWrapper extends ResponseBody {
    private ResponseBody delegate;
    public String url;
    public String method;
    public Object tag;

    public ResponseBodyWrapper(ResponseBody delegate) {
        this.delegate = delegate;
    }

    @Override
    public long contentLength() {
        // With no delegate, it reports a length of 0, no content type and no source.
        return delegate != null ? delegate.contentLength() : 0;
    }

    @Override
    public MediaType contentType() {
        return delegate != null ? delegate.contentType() : null;
    }

    @Override
    public BufferedSource source() {
        return delegate != null ? delegate.source() : null;
    }
}
