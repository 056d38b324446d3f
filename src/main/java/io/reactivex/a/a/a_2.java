package io.reactivex.a.a;

import io.reactivex.b.f;
import io.reactivex.s;

import java.util.concurrent.Callable;

/**
 * Optional handlers that can replace or wrap the default schedulers. When a handler is null, the
 * input is used directly.
 */
public final class a_2 {
    private static volatile f<Callable<s>, s> a;
    private static volatile f<s, s> b;

    /**
     * Takes the current default Scheduler and returns it as is or wrapped into
     * another Scheduler instance through the plugin handler, if set.
     * @param actual the current default scheduler instance
     * @return the instance that should be used by the operators
     */
    public static s a(s actual) {
        if (actual == null) {
            throw new NullPointerException("scheduler == null");
        }
        // The volatile field is read once, so a concurrent change cannot null it between the check
        // and the use.
        f<s, s> f = b;
        if (f == null) {
            return actual;
        }
        return a(f, actual);
    }

    /**
     * Creates the default Scheduler from the given Callable, either directly
     * or through the plugin handler, if set.
     * @param actual the callable returning the default scheduler instance
     * @return the instance that should be used by the operators
     */
    public static s b(Callable<s> actual) {
        if(actual == null) throw new NullPointerException("scheduler == null");
        f<Callable<s>, s> f = a;
        if (f == null) {
            // With no handler set, the callable is invoked directly.
            return a(actual);
        }
        return a(f, actual);
    }

    /**
     * A null scheduler returned by the handler is rejected here.
     */
    static s a(f<Callable<s>, s> f, Callable<s> supplier) {
        // the wildcard selects the generic a(f, T) instead of this overload
        s s = a((f<Callable<s>, ? extends s>) f, supplier);
        if (s == null) {
            throw new NullPointerException("Scheduler Callable returned null");
        }
        return s;
    }

    /**
     * A null result is thrown inside the try, so it also goes through the rethrow helper.
     */
    static s a(Callable<s> s) {
        try {
            s scheduler = s.call();
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
            return scheduler;
        } catch (Throwable ex) {
            // always throws
            io.reactivex.exceptions.a_2.a(ex);
            // This line is unreachable. It only lets the method end without returning a value.
            throw null;
        }
    }

    static <T, R> R a(f<T, R> f, T value) {
        try {
            return f.apply(value);
        } catch (Throwable ex) {
            // always throws
            io.reactivex.exceptions.a_2.a(ex);
            throw null;
        }
    }
}
