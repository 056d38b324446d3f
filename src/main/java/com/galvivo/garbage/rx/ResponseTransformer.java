/*
 * Turns a stream of response models into one that fails on unsuccessful responses, runs its work
 * on the io scheduler, and delivers results on the Android main thread. When the page passed in is
 * still reachable at compose time, the stream is also bound to that page's destruction through
 * RxLifecycle.
 */
package com.galvivo.garbage.rx;

import com.galvivo.garbage.mvp.PageView;
import com.galvivo.garbage.model.BaseResponseModel;
import com.galvivo.garbage.network.exception.RespCodeException;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;

public class ResponseTransformer<T extends BaseResponseModel> implements ObservableTransformer<T,T> {

    /**
     * Held weakly, so a page that is collected before compose gets no lifecycle binding.
     */
    private WeakReference<PageView> viewRef;
    /**
     * Package-visible so that ResponseMapper can read it.
     */
    RespCodeException exception;

    public ResponseTransformer(PageView view) {
        super();
        viewRef = new WeakReference<PageView>(view);
    }

    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        // Checking for failure first means failed responses become errors before any thread
        // switching.
        upstream = upstream.flatMap(new ResponseMapper(this));
        upstream = upstream.subscribeOn(Schedulers.io());
        // Everything after this point, including the lifecycle transformer and the subscriber,
        // runs on the main thread.
        upstream = upstream.observeOn(AndroidSchedulers.mainThread());
        if (viewRef != null) {
            PageView view = viewRef.get();
            // The view is looked up once, when the transformer is applied, not when items arrive.
            if (view != null) {
                com.trello.rxlifecycle3.LifecycleTransformer transformer = view.bindUntilDestroy();
                if (transformer != null) {
                    upstream = upstream.compose(transformer);
                }
            }
        }
        return upstream;
    }
}
