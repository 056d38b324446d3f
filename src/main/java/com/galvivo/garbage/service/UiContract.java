package com.galvivo.garbage.service;

import com.galvivo.garbage.ui.BaseUi;

/**
 * 上层视图，核心层
 */
public interface UiContract extends BaseUi {}
