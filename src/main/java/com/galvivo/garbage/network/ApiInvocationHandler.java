package com.galvivo.garbage.network;

import android.content.Context;

import io.reactivex.m;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public class ApiInvocationHandler implements InvocationHandler {

    private final Object target;

    private final Context appContext;

    public ApiInvocationHandler(Object target, Context appContext) {
        this.target = target;
        // Only the application context is kept, even when another context is passed in.
        this.appContext = appContext.getApplicationContext();
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object invoke(Object o, final Method method, final Object[] args) throws Throwable {
        final Object methodInvocationResult = method.invoke(target, args);
        // Results that are not m are returned unchanged, and only m results have .b(...) applied
        // before returning.
        if (!(methodInvocationResult instanceof m)) {
            // 如果是同步执行
            return methodInvocationResult;
        }
        return ((m<Object>) method.invoke(target, args)).b(io.reactivex.f.b_2.a());

    }
}
