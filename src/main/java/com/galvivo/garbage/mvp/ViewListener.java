package com.galvivo.garbage.mvp;

import io.reactivex.disposables.Disposable;

/**
 * Receives loading and error updates from BaseObserver. The loading state also carries the
 * disposable and tag.
 */
public interface ViewListener {

    void showLoadingState(boolean show, boolean cancelable, Disposable disposable, Object tag);

    void showErrorMessage(CharSequence message, Throwable throwable);
}
