package com.galvivo.garbage.service2;

import android.app.Service;

import com.galvivo.garbage.AppManager;

/**
 * Registers each service with AppManager, so exiting the app stops it.
 */
public abstract class BaseService extends Service {

    @Override
    public void onCreate() {
        super.onCreate();
        AppManager.getInstance().addService(this);
    }
}
