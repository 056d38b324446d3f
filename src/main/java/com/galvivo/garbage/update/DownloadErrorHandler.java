/*
 * Passes a failure from the download request on to the emitter, so the observable built on
 * DownloadSource ends with onError and its observer reports the error.
 */
package com.galvivo.garbage.update;

import io.reactivex.ObservableEmitter;
import io.reactivex.functions.Consumer;

class DownloadErrorHandler implements Consumer<Throwable> {
    final DownloadSource owner;
    final ObservableEmitter emitter;

    DownloadErrorHandler(DownloadSource owner, ObservableEmitter emitter) {
        this.owner = owner;
        this.emitter = emitter;
    }

    @Override
    public void accept(Throwable throwable) throws Exception {
        emitter.onError(throwable);
    }
}
