package io.reactivex.a.a;

import io.reactivex.functions.Function;
import io.reactivex.Scheduler;

import java.util.concurrent.Callable;

/**
 * Optional handlers that can replace or wrap the default schedulers. When a handler is null, the
 * input is used directly.
 */
public final class RxAndroidPlugins {
    private static volatile Function<Callable<Scheduler>, Scheduler> onInitMainThreadHandler;
    private static volatile Function<Scheduler, Scheduler> onMainThreadHandler;

    /**
     * Takes the current default Scheduler and returns it as is or wrapped into
     * another Scheduler instance through the plugin handler, if set.
     * @param actual the current default scheduler instance
     * @return the instance that should be used by the operators
     */
    public static Scheduler onMainThreadScheduler(Scheduler actual) {
        if (actual == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The volatile field is read once, so a concurrent change cannot null it between the check
        // and the use.
        Function<Scheduler, Scheduler> f = onMainThreadHandler;
        if (f == null) {
            return actual;
        }
        return apply(f, actual);
    }

    /**
     * Creates the default Scheduler from the given Callable, either directly
     * or through the plugin handler, if set.
     * @param actual the callable returning the default scheduler instance
     * @return the instance that should be used by the operators
     */
    public static Scheduler initMainThreadScheduler(Callable<Scheduler> actual) {
        if(actual == null) throw new NullPointerException("scheduler == null");
        Function<Callable<Scheduler>, Scheduler> f = onInitMainThreadHandler;
        if (f == null) {
            // With no handler set, the callable is invoked directly.
            return callRequireNonNull(actual);
        }
        return applyRequireNonNull(f, actual);
    }

    /**
     * A null scheduler returned by the handler is rejected here.
     */
    static Scheduler applyRequireNonNull(Function<Callable<Scheduler>, Scheduler> f, Callable<Scheduler> supplier) {
        Scheduler s = apply(f, supplier);
        if (s == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return s;
    }

    /**
     * A null result is thrown inside the try, so it also goes through the rethrow helper.
     */
    static Scheduler callRequireNonNull(Callable<Scheduler> s) {
        try {
            Scheduler scheduler = s.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            // always throws
            io.reactivex.exceptions.Exceptions.propagate(ex);
            // This line is unreachable. It only lets the method end without returning a value.
            throw null;
        }
    }

    static <T, R> R apply(Function<T, R> f, T value) {
        try {
            return f.apply(value);
        } catch (Throwable ex) {
            // always throws
            io.reactivex.exceptions.Exceptions.propagate(ex);
            throw null;
        }
    }
}
