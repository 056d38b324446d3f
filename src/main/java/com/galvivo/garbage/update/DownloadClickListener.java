/*
 * Binds a context, download address and progress callback to a view, so that each click starts an
 * update download through UpdateHelper.downloadApk with those same three values.
 */
package com.galvivo.garbage.update;

import android.content.Context;
import android.view.View;

final class DownloadClickListener implements View.OnClickListener {
    final Context context;
    final String url;
    final UpdateHelper.ProgressCallback listener;

    DownloadClickListener(Context context, String url, UpdateHelper.ProgressCallback listener) {
        this.context = context;
        this.url = url;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        UpdateHelper.downloadApk(context, url, listener);
    }
}
