/*
 * Requests camera and storage-write permissions, handing PermissionUtil a FeedbackAction to run
 * the follow-up step.
 */
package com.galvivo.garbage.utils;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

/**
 * 意见反馈：先申请反馈SDK需要的权限，再打开反馈页面
 */
public class FeedbackUtil {

    public static void openFeedback(FragmentActivity activity) {
        PermissionUtil.requestPermissions(activity, new FeedbackAction(),
                Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
}
