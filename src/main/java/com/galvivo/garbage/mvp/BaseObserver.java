/*
 * Base RxJava Observer for page requests, where subclasses implement only onSuccess. On subscribe,
 * it registers its disposable and tag with the ViewListener so loading can be shown. Completion
 * and errors go through hideLoading to undo that registration. Errors go to the error view, a
 * toast, or an analytics event plus a listener message. Any exception thrown inside onSuccess is
 * rerouted to onError.
 */
package com.galvivo.garbage.mvp;

import android.content.Context;

import com.galvivo.garbage.network.ErrorUtils;
import com.galvivo.garbage.network.exception.NetworkNotConnectedException;
import com.galvivo.garbage.ui.BaseUi;
import com.galvivo.garbage.utils.Analytics;
import com.galvivo.garbage.utils.ErrorHandlerUtil;
import com.galvivo.garbage.utils.ToastUtil;
import com.galvivo.garbage.widget.ErrorView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.Exceptions;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public abstract class BaseObserver<T> implements Observer<T> {

    /**
     * The default tag, so requests that never set a tag all share the null key.
     */
    private final static Object EMPTY_VALUE = null;

    private boolean showLoading = true;
    private boolean showError = true;
    private boolean reportErrors = true;
    private boolean cancelable = true;
    private Object tag = EMPTY_VALUE;
    private Disposable disposable;

    private final ErrorView errorView;
    private final ViewListener listener;
    private final Context context;
    /**
     * The page is held weakly, so get() returns null once the page has been collected.
     */
    private final WeakReference<PageView> viewRef;

    public BaseObserver(Context context, ViewListener listener, PageView view, ErrorView errorView) {
        super();
        viewRef = new WeakReference<PageView>(view);
        this.context = context;
        this.listener = listener;
        this.errorView = errorView;
    }

    public BaseObserver(BaseUi ui) {
        // The ui object serves at once as the context source, listener, page view and error view.
        this(ui.getContext(), ui, ui, ui);
    }

    /**
     * Fluent setter, so it can be chained at construction before subscribing.
     */
    public BaseObserver<T> setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    public Object getTag() {
        return tag;
    }

    public abstract void onSuccess(T t);

    protected void handleError(Throwable throwable) {
        // A missing connection only shows a toast and skips the analytics and listener paths
        // below.
        if (throwable instanceof NetworkNotConnectedException) {
            String message = ErrorUtils.getErrorMessage(throwable);
            ToastUtil.showToast(context, message);
        } else {
            try {
                PageView view = viewRef.get();
                String message = ErrorUtils.getErrorMessage(throwable);
                String code = ErrorUtils.getErrorCode(throwable);
                if (view == null || view.isRequestDisposed()) {
                    // The analytics event carries the extracted message and code together with the
                    // raw throwable's messages and stack trace.
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("exceptionMsg", message);
                    params.put("responseCode", code);
                    params.put("localizedMessage", throwable.getLocalizedMessage());
                    params.put("message", throwable.getMessage());
                    params.put("stackTrace", ErrorUtils.getStackTraceText(throwable));
                    Analytics.onEvent("EVENT_ID_ERROR_MESSAGE", params);
                    listener.showMessage(message, throwable);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public BaseObserver<T> setShowError(boolean showError) {
        this.showError = showError;
        return this;
    }

    protected void hideLoading() {
        try {
            PageView view = viewRef.get();
            if (view == null || view.isRequestDisposed()) {
                // The false flag pairs with the true sent in onSubscribe, and the same disposable
                // and tag are passed so the listener can match the two.
                listener.manageSubscription(false, isCancelable(), disposable, tag);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public boolean isCancelable() {
        return cancelable;
    }

    public boolean isShowLoading() {
        return showLoading;
    }

    public boolean isShowError() {
        return showError;
    }

    @Override
    public void onComplete() {
        if (isShowLoading()) {
            hideLoading();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Errors are reported before loading is hidden, so the error view is updated while the
        // request still counts as pending.
        if (reportErrors) {
            ErrorHandlerUtil.handleError(errorView, e);
        }
        if (isShowError()) {
            handleError(e);
        }
        if (isShowLoading()) {
            hideLoading();
        }
    }

    @Override
    public void onNext(T t) {
        try {
            onSuccess(t);
        } catch (Throwable e) {
            // Fatal errors such as VirtualMachineError are rethrown. Any other throwable from
            // onSuccess becomes a normal onError call.
            Exceptions.throwIfFatal(e);
            onError(e);
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        // Stored before the listener call so that hideLoading can pass the same disposable later.
        this.disposable = disposable;
        if (isShowLoading() && listener != null) {
            try {
                // The show flag is true here. If registration fails, the error path runs, which
                // also tries to hide loading.
                listener.manageSubscription(true, isCancelable(), disposable, getTag());
            } catch (Exception e) {
                Exceptions.throwIfFatal(e);
                onError(e);
            }
        }
    }

}
