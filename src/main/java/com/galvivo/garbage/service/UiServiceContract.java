package com.galvivo.garbage.service;

import com.galvivo.garbage.ui.BaseUi;

/**
 * 提供给 Ui 的服务
 */
public interface UiServiceContract extends BaseUi {}
