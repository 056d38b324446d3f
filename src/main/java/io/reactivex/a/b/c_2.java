package io.reactivex.a.b;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.Disposables;
import io.reactivex.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

/**
 * Scheduler of Handler
 *
 */
final class c_2 extends Scheduler{
    private final boolean c;

    private final Handler b;

    /**
     * Constructs a scheduler with the given Handler instance.
     * @param handler the handler to use, not null
     */
    c_2(Handler handler, boolean async) {
        this.b = handler;
        this.c = async;
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (run == null) {
            throw new NullPointerException("run == null");
        }
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        run = RxJavaPlugins.onSchedule(run);

        c_2.b_2 scheduled = new c_2.b_2(b, run);

        // The delay is truncated to milliseconds. For example, 999 microseconds becomes 0 and the
        // task posts with no delay.
        b.postDelayed(scheduled, unit.toMillis(delay));

        return scheduled;
    }

    /**
     * Each worker shares the handler but tracks its own disposed state.
     */
    @Override
    public Scheduler.Worker createWorker() {
        return new c_2.a_2(b, c);
    }

    /**
     * Runnable that runs the wrapped task and can be disposed
     * by removing it from the handler.
     */
    private static final class b_2
    implements Runnable, Disposable {

        private final Handler a;

        private final Runnable b;

        private volatile boolean c;

        b_2(Handler handler, Runnable delegate) {
            this.a = handler;
            this.b = delegate;
        }

        @Override
        public void run() {
            // Task failures go to RxJavaPlugins.onError and are not thrown into the handler's
            // looper.
            try {
                b.run();
            } catch (Throwable ex) {
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void dispose() {
            // Removing the callback only stops a pending run. A run already in progress completes.
            a.removeCallbacks(this);
            c = true;
        }

        @Override
        public boolean isDisposed() {
            return c;
        }
    }

    private static final class a_2 extends Scheduler.Worker {
        private final boolean b;

        private final Handler a;

        private volatile boolean c;

        a_2(Handler handler, boolean async) {
            this.a = handler;
            this.b = async;
        }


        @Override
        @SuppressLint("NewApi")
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");
            // A disposed worker schedules nothing.
            if(c) {
                return Disposables.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            c_2.b_2 scheduled = new c_2.b_2(a, run);

            Message message = Message.obtain(a, scheduled);
            // Tagging each message with this worker lets dispose drop all of its messages in one
            // call.
            message.obj = this;
            // Asynchronous messages are not held back by synchronization barriers. The NewApi
            // suppression covers this call.
            if (b) {
                message.setAsynchronous(true);
            }

            a.sendMessageDelayed(message, unit.toMillis(delay));

            // Checking again catches a dispose that ran between the first check and the send,
            // which could have missed this message.
            if (c) {
                a.removeCallbacks(scheduled);
                return Disposables.disposed();
            }
            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before removal, so a concurrent schedule sees it in its second
            // check.
            c = true;
            a.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return c;
        }
    }
}
