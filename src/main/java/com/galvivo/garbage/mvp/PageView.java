/*
 * Defines the page-side hooks that request code queries: whether the page's requests are disposed,
 * and a lifecycle transformer that ends a stream when the page is destroyed.
 */
package com.galvivo.garbage.mvp;

public interface PageView {

    boolean isRequestDisposed();

    <T> com.trello.rxlifecycle3.LifecycleTransformer<T> bindUntilDestroy();
}
