/*
 * Presenter bound to a UiServiceContract view that also implements ServiceContract. In the shown
 * code it only stores the view.
 */
package com.galvivo.garbage.presenter;

import com.galvivo.garbage.service.ServiceContract;
import com.galvivo.garbage.service.UiServiceContract;

public class ListPresenter extends BasePresenter<UiServiceContract> implements ServiceContract {

    public ListPresenter(UiServiceContract view) {
        super(view);
    }
}
