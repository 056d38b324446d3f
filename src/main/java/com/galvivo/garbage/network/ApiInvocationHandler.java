/*
 * Forwards each call on a dynamic proxy to a target object by reflection; when the call yields an
 * Observable, the proxy hands back one that subscribes on RxJava's io scheduler, so network work
 * starts off the caller's thread, and other results pass through unchanged.
 */
package com.galvivo.garbage.network;

import android.content.Context;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ApiInvocationHandler implements InvocationHandler {

    private final Object target;

    private final Context appContext;

    public ApiInvocationHandler(Object target, Context appContext) {
        this.target = target;
        this.appContext = appContext.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object proxy, final Method method, final Object[] args) throws Throwable {
        final Object methodInvocationResult = method.invoke(target, args);
        // Results that are not Observable are returned unchanged, and only Observable results have .subscribeOn(...) applied
        // before returning.
        if (!(methodInvocationResult instanceof Observable)) {
            // 如果是同步执行
            return methodInvocationResult;
        }
        // subscribeOn moves the subscription, and so the Retrofit request, onto the io thread
        // pool.
        return ((Observable<Object>) method.invoke(target, args)).subscribeOn(Schedulers.io());

    }
}
