/*
 * Supplies the body of a download observable. On subscription it requests the address through the
 * network client's download API. The response goes to DownloadWriter, which writes the file and
 * emits percentages, and a failure goes to DownloadErrorHandler.
 */
package com.galvivo.garbage.update;

import android.annotation.SuppressLint;
import android.content.Context;

import com.galvivo.garbage.network.NetworkClient;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.io.File;

final class DownloadSource implements ObservableOnSubscribe<Float> {
    final Context context;
    final String url;
    final File file;

    DownloadSource(Context context, String url, File file) {
        this.context = context;
        this.url = url;
        this.file = file;
    }

    @Override
    @SuppressLint("CheckResult")
    public void subscribe(ObservableEmitter<Float> emitter) {
        // 下载文件
        NetworkClient.getInstance()
                .createDownloadApi(context)
                .downloadFile(url)
                .subscribe(new DownloadWriter(this, emitter),
                        new DownloadErrorHandler(this, emitter));
    }
}
