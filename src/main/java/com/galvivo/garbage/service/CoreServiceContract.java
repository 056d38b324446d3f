package com.galvivo.garbage.service;

import com.galvivo.garbage.presenter.PresenterView;

/**
 * 核心业务服务
 */
public interface CoreServiceContract extends PresenterView {}
