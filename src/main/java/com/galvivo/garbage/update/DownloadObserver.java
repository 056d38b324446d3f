/*
 * Passes download events on to a progress callback. Subscribing triggers onStart and each
 * percentage goes to onProgress. On completion the temporary file is renamed to the target file
 * before success is reported with the target file.
 */
package com.galvivo.garbage.update;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;

final class DownloadObserver implements Observer<Float> {

    final UpdateHelper.ProgressCallback listener;
    final File tempFile;
    final File targetFile;

    DownloadObserver(UpdateHelper.ProgressCallback listener, File tempFile, File targetFile) {
        this.listener = listener;
        this.tempFile = tempFile;
        this.targetFile = targetFile;
    }

    @Override
    public void onSubscribe(Disposable d) {
        listener.onStart();
    }

    @Override
    public void onNext(Float value) {
        listener.onProgress(value);
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
        // Prints the cause and reports a fixed message instead of the throwable's own text.
        listener.onError("下载发生错误，请重试。");
    }

    @Override
    public void onComplete() {
        tempFile.renameTo(targetFile);
        listener.onSuccess(targetFile);
    }
}
