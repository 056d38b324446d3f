/*
 * Base presenter that only stores the UI it drives in a field that subclasses can reach.
 */
package com.galvivo.garbage.presenter;

import com.galvivo.garbage.ui.BaseUi;

public class BasePresenter<T extends BaseUi> implements PresenterView {

    /**
     * Set once in the constructor and read by subclasses.
     */
    protected T view;

    public BasePresenter(T view) {
        super();
        this.view = view;
    }
}
