/*
 * Scheduler that runs RxJava tasks on the thread of an Android Handler. scheduleDirect posts a
 * single task with postDelayed. createWorker returns a worker that sends each task as a Message
 * tagged with the worker itself, so disposing the worker drops all its pending tasks in one call.
 * Both paths pass tasks through RxJavaPlugins.onSchedule and wrap them in ScheduledRunnable, which
 * also serves as each task's Disposable.
 */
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
final class HandlerScheduler extends Scheduler{
    /**
     * When true, worker messages are marked asynchronous; scheduleDirect does not use this flag.
     */
    private final boolean async;

    private final Handler handler;

    /**
     * Constructs a scheduler with the given Handler instance.
     * @param handler the handler to use, not null
     */
    HandlerScheduler(Handler handler, boolean async) {
        this.handler = handler;
        this.async = async;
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

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        // The delay is cut to whole milliseconds, so 1500 microseconds becomes 1 ms.
        handler.postDelayed(scheduled, unit.toMillis(delay));

        return scheduled;
    }

    @Override
    public Scheduler.Worker createWorker() {
        return new HandlerWorker(handler, async);
    }

    /**
     * Runnable that runs the wrapped task and can be disposed
     * by removing it from the handler.
     */
    private static final class ScheduledRunnable
    implements Runnable, Disposable {

        private final Handler handler;

        private final Runnable delegate;

        private volatile boolean disposed;

        ScheduledRunnable(Handler handler, Runnable delegate) {
            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public void run() {
            // Task failures go to RxJavaPlugins.onError and are not thrown into the handler's
            // looper.
            try {
                delegate.run();
            } catch (Throwable ex) {
                RxJavaPlugins.onError(ex);
            }
        }

        @Override
        public void dispose() {
            // This removes the task only while it is still queued; a run already in progress is
            // not interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }

    private static final class HandlerWorker extends Scheduler.Worker {
        private final boolean async;

        private final Handler handler;

        /**
         * Volatile so that a dispose on another thread is seen by schedule.
         */
        private volatile boolean disposed;

        HandlerWorker(Handler handler, boolean async) {
            this.handler = handler;
            this.async = async;
        }


        @Override
        @SuppressLint("NewApi")
        public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
            if (run == null) throw new NullPointerException("run == null");
            if (unit == null) throw new NullPointerException("unit == null");
            if(disposed) {
                return Disposables.disposed();
            }

            run = RxJavaPlugins.onSchedule(run);

            ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

            Message message = Message.obtain(handler, scheduled);
            // Tagging the message with the worker lets removeCallbacksAndMessages(this) in dispose
            // find it.
            message.obj = this;
            if (async) {
                message.setAsynchronous(true);
            }

            handler.sendMessageDelayed(message, unit.toMillis(delay));

            // The second check covers a dispose that happened between the first check and the
            // send; the task just queued is removed so it does not run.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return Disposables.disposed();
            }
            return scheduled;
        }

        @Override
        public void dispose() {
            // The flag is set before removal, so a concurrent schedule either returns early or
            // removes its own message in its second check.
            disposed = true;
            handler.removeCallbacksAndMessages(this);
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }
    }
}
