/*
 * Drives the update dialog's progress area from download events. onStart shows the bar at zero and
 * disables the buttons, and onProgress updates the bar and the percent text. onError hides the bar
 * and shows the message, and onSuccess hands the file to the installer. The buttons are enabled
 * again after an error or a success, with autoDismiss passed through on each call.
 */
package com.galvivo.garbage.update;

import android.content.Context;
import android.view.View;

import com.galvivo.garbage.R;

import java.io.File;

final class DownloadProgressListener implements UpdateHelper.ProgressCallback {

    final UpdateHelper.ViewHolder holder;
    final Context context;
    final boolean autoDismiss;

    DownloadProgressListener(UpdateHelper.ViewHolder holder, Context context, boolean autoDismiss) {
        this.holder = holder;
        this.context = context;
        this.autoDismiss = autoDismiss;
    }

    @Override
    public void onStart() {
        holder.llProgress.setVisibility(View.VISIBLE);
        holder.tvError.setVisibility(View.GONE);
        holder.progressBar.setProgress(0);
        holder.tvProgress.setText(context.getString(R.string.percent, 0f));
        UpdateHelper.setButtonsEnabled(holder, false, autoDismiss);
    }

    @Override
    public void onProgress(float progress) {
        // The cast truncates, so 57.9 percent shows as 57 on the bar while the text keeps the
        // float value.
        holder.progressBar.setProgress((int) progress);
        holder.tvProgress.setText(context.getString(R.string.percent, progress));
    }

    @Override
    public void onError(String error) {
        holder.llProgress.setVisibility(View.GONE);
        holder.tvError.setVisibility(View.VISIBLE);
        holder.tvError.setText(error);
        UpdateHelper.setButtonsEnabled(holder, true, autoDismiss);
    }

    @Override
    public void onSuccess(File file) {
        // 下载完成会自动安装，设置按钮的状态，等待用户反馈
        UpdateHelper.installApk(context, file);
        UpdateHelper.setButtonsEnabled(holder, true, autoDismiss);
    }
}
