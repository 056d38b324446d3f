/*
 * Receives one result for each requested permission. A granted permission is ignored, and a denied
 * one shows a toast explaining why it is needed. Once every result has arrived and the stream
 * completes, the wrapped action runs, whether or not the permissions were granted.
 */
package com.galvivo.garbage.utils;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_PHONE_STATE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_SETTINGS;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.tbruyelle.rxpermissions2.Permission;
import com.galvivo.garbage.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

final class PermissionObserver implements Observer<Permission> {

    final Action action;
    final Context context;
    final FragmentActivity activity;

    PermissionObserver(Action action, Context context, FragmentActivity activity) {
        this.action = action;
        this.context = context;
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(Permission permission) {
        try {
            if (permission.granted) {
                return;
            }
            // A permission that is not in the switch leaves warnStr null, and that null is still
            // passed to the toast.
            String warnStr = null;
            // Both location permissions share one hint, and so do both storage permissions.
            switch (permission.name) {
                case ACCESS_FINE_LOCATION:
                case ACCESS_COARSE_LOCATION:
                    warnStr = context.getString(R.string.hint_location);
                    break;
                case CAMERA:
                    warnStr = context.getString(R.string.hint_camera);
                    break;
                case RECORD_AUDIO:
                    warnStr = context.getString(R.string.hint_audio);
                    break;
                case READ_EXTERNAL_STORAGE:
                case WRITE_EXTERNAL_STORAGE:
                    warnStr = context.getString(R.string.hint_sdcard2);
                    break;
                case READ_PHONE_STATE:
                    warnStr = context.getString(R.string.hint_read_phone_state);
                    break;
                case WRITE_SETTINGS:
                    warnStr = context.getString(R.string.hint_write_settings);
                    break;
            }
            // The toast uses the activity, while the hint strings come from the application
            // context.
            ToastUtil.showToast(activity, warnStr);
        } catch (Exception e) {
            // A failure while looking up or showing a hint is printed, and later permission
            // results are still handled.
            e.printStackTrace();
        }
    }

    /**
     * An error in the request stream is ignored, and the action then never runs.
     */
    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        try {
            // run may throw checked exceptions, which are printed here.
            this.action.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
