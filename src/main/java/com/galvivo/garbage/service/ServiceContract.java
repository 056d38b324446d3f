package com.galvivo.garbage.service;

import com.galvivo.garbage.presenter.PresenterView;

/**
 * 下层视图，核心层
 */
public interface ServiceContract extends PresenterView {}
