/*
 * Defines the callbacks a screen supplies to requests: registering or releasing a subscription for
 * loading display, and showing an error message.
 */
package com.galvivo.garbage.mvp;

import io.reactivex.disposables.Disposable;

public interface ViewListener {

    /**
     * Called with show true on subscribe and false on finish, carrying the same disposable and tag
     * both times.
     */
    void manageSubscription(boolean show, boolean cancelable, Disposable disposable, Object tag);

    void showMessage(CharSequence message, Throwable throwable);
}
