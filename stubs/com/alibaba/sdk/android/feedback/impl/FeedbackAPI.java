/*
 * Plain stand-in for the Alibaba feedback SDK (a feedback service, not rebuilt): opens its own
 * small FeedbackActivity in place of the SDK's screen.
 */
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;
import android.content.Intent;

public class FeedbackAPI {

    private static Application application;
    static int backIcon;

    public static void init(Application app, String appKey, String appSecret) {
        application = app;
    }

    public static void setBackIcon(int resId) {
        backIcon = resId;
    }

    public static void openFeedbackActivity() {
        Intent intent = new Intent(application, FeedbackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
