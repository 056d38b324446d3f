/*
 * Sets the back icon of the feedback screen, then opens that screen through FeedbackAPI.
 */
package com.galvivo.garbage.utils;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.galvivo.garbage.R;

import io.reactivex.functions.Action;

final class FeedbackAction implements Action {
    @Override
    public void run() throws Exception {
        FeedbackAPI.setBackIcon(R.mipmap.back_white);
        FeedbackAPI.openFeedbackActivity();
    }
}
