package com.galvivo.garbage.common;

import com.galvivo.garbage.model.BaiduNewsTypeModel;

import java.util.List;

public class NewsCache {

    /**
     * Shared static list. It is null until assigned and has no synchronization.
     */
    public static List<BaiduNewsTypeModel> newsTypes;

}
