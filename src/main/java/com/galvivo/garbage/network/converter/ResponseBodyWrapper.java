package com.galvivo.garbage.network.converter;

import okhttp3.C;
import okhttp3.P;

import okio.i;

/**
 * Forwards to the delegate. A null delegate reads as length 0 with no type and no source. The url,
 * method and tag fields travel with the body to the response converter.
 */
public class ResponseBodyWrapper extends P {
    private P delegate;
    public String url;
    public String method;
    public Object tag;

    public ResponseBodyWrapper(P delegate) {
        this.delegate = delegate;
    }

    @Override
    public long contentLength() {
        return delegate != null ? delegate.contentLength() : 0;
    }

    @Override
    public C contentType() {
        return delegate != null ? delegate.contentType() : null;
    }

    @Override
    public i source() {
        return delegate != null ? delegate.source() : null;
    }
}
