package com.galvivo.garbage.mvp;

/**
 * Page side of a request: whether it may still be updated, and its lifecycle binding.
 */
public interface PageView {

    boolean isActive();

    <T> b.c.a.a_2<T> bindLifecycle();
}
