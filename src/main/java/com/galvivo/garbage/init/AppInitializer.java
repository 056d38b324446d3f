package com.galvivo.garbage.init;

import android.app.Application;

/**
 * APP启动初始化
 */

public class AppInitializer {

    // 此处放APP初始化操作
    public static void init(Application application) {
    }

}
