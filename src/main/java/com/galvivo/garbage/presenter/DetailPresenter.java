/*
 * Presenter bound to a UiContract view that also implements CoreServiceContract. In the shown code
 * it adds nothing beyond storing the view.
 */
package com.galvivo.garbage.presenter;

import com.galvivo.garbage.service.CoreServiceContract;
import com.galvivo.garbage.service.UiContract;

public class DetailPresenter extends BasePresenter<UiContract> implements CoreServiceContract {

    public DetailPresenter(UiContract uiContract) {
        super(uiContract);
    }

}
