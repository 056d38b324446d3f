/*
 * Sends a load error to an ErrorView. Not-connected, connection and timeout failures show the
 * error layout, and any other throwable shows the content layout.
 */
package com.galvivo.garbage.utils;

import com.galvivo.garbage.network.exception.NetworkNotConnectedException;
import com.galvivo.garbage.widget.ErrorView;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

public class ErrorHandlerUtil {
    /**
     * 显示错误页面
     *
     * @param throwable 异常
     */
    public static void handleError(ErrorView view, Throwable throwable) {
        // The single-argument form always treats the caller as the home screen.
        handleError(view, throwable, true);
    }

    public static void handleError(ErrorView errorView, Throwable throwable, boolean isHome) {
        if (!isHome || errorView == null) {
            // Callers that are not home and a null view leave the view unchanged.
            return;
        }
        if (throwable instanceof NetworkNotConnectedException ||
                throwable instanceof ConnectException ||
                throwable instanceof SocketTimeoutException) {
            errorView.showErrorLayout(throwable);
        } else if (errorView != null) {
            errorView.showContentLayout(throwable);
        }
    }
}
