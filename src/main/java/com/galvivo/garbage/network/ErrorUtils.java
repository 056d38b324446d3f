/*
 * Turns any Throwable from a network call into a short error code and a user-facing message; both
 * methods test the same three cases in the same order and fall back to a generic value.
 */
package com.galvivo.garbage.network;

import com.orhanobut.logger.Logger;

import com.galvivo.garbage.network.exception.NetworkNotConnectedException;
import com.galvivo.garbage.network.exception.RespCodeException;

import java.net.SocketTimeoutException;

public class ErrorUtils {
    /**
     * 获取异常堆栈文本
     */
    public static String getStackTraceText(Throwable ex) {
        // Frames are joined with no separator, and an exception with no recorded frames gives an
        // empty string.
        StackTraceElement[] stackTrace = ex.getStackTrace();
        if (stackTrace != null && stackTrace.length != 0) {
            StringBuilder error = new StringBuilder();
            for (StackTraceElement traceElement : stackTrace) {
                error.append(traceElement.toString());
            }
            return error.toString();
        } else {
            return "";
        }
    }

    public static String getErrorCode(Throwable e) {
        Logger.d(e.getMessage(), new Object[0]);
        if (e instanceof RespCodeException) {
            return ((RespCodeException) e).responseCode;
        }
        // A timeout maps to "408", a lost connection raised by NetworkInterceptor maps to "512",
        // and anything else maps to "999".
        if (e instanceof SocketTimeoutException) {
            return "408";
        }
        if (e instanceof NetworkNotConnectedException) {
            return "512";
        }
        return "999";
    }

    public static String getErrorMessage(Throwable throwable) {
        Logger.d(throwable.getMessage(), new Object[0]);
        if (throwable instanceof RespCodeException) {
            return throwable.getMessage();
        }
        if (throwable instanceof SocketTimeoutException) {
            // The messages are in Chinese: a timeout asks the user to retry later, a lost
            // connection asks them to check the network, and anything else gets a generic network
            // error.
            return "网络连接超时，请稍后再试";
        }
        if (throwable instanceof NetworkNotConnectedException) {
            return "网络连接中断，请检查网络";
        }
        return "网络异常，请稍后再试";
    }
}
