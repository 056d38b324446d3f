/*
 * Generic marker interface with no methods, tied to a BaseUi type and implemented by
 * BasePresenter.
 */
package com.galvivo.garbage.presenter;

import com.galvivo.garbage.ui.BaseUi;

public interface PresenterView<T extends BaseUi> {

}
