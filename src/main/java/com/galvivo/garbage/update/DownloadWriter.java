/*
 * Writes a downloaded response body to the owner's file in 4096-byte chunks. A percentage is
 * emitted after each chunk when the length is known, and the emitter completes once the stream
 * ends.
 */
package com.galvivo.garbage.update;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

class DownloadWriter implements Consumer<ResponseBody> {
    final DownloadSource owner;
    final ObservableEmitter emitter;

    DownloadWriter(DownloadSource owner, ObservableEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void accept(ResponseBody response) throws Exception {
        // 写入到文件
        if (owner.file.exists()) {
            // A file left from an earlier download is removed first and then recreated empty
            // below.
            owner.file.delete();
        } else if (!owner.file.getParentFile().exists()) {
            // A missing parent directory is created only when the file itself is absent, and only
            // one level deep, through mkdir.
            owner.file.getParentFile().mkdir();
        }
        owner.file.createNewFile();

        InputStream inputStream = response.byteStream();
        // contentLength is -1 when the response gives no length, which the check inside the loop
        // guards against.
        long total = response.contentLength();
        float progressCount = 0;

        BufferedOutputStream out = null;
        try {
            out = new BufferedOutputStream(new FileOutputStream(owner.file));
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer, 0, 4096)) != -1) {
                out.write(buffer, 0, len);
                progressCount += len;
                // 回调通知进度监听器更新进度 (only with a known length: a chunked answer has none)
                if (total > 0) {
                    // Example: after 2048 of 8192 bytes the value is 2048 / 8192 * 100 = 25.0;
                    // progressCount is a float, so the division is not integer division.
                    emitter.onNext(progressCount / total * 100f);
                }
            }
            // Completion fires only after the read returns end of stream. An IOException from read
            // or write propagates out of accept, and RxJava routes it to the error consumer.
            emitter.onComplete();
        } finally {
            // Both streams are closed whether or not writing failed; errors on close are only
            // printed.
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
