/*
 * ApiException with a fixed no-network message. Its responseCode stays null, and arg is a free
 * public slot.
 */
package com.galvivo.garbage.network.exception;

/**
 * 当前网络状态不可用
 */
public class NetworkNotConnectedException extends ApiException {

    private static final long serialVersionUID = -1776830402768529400L;

    public NetworkNotConnectedException() {
        super("当前网络不可用");
    }

    public Object arg;
}
