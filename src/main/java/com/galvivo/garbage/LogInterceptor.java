package com.galvivo.garbage;

class LogInterceptor extends b.b.a.a_2 {
    final MyApplication application;

    LogInterceptor(final MyApplication application, b.b.a.b_2 formatStrategy) {
        super(formatStrategy);
        this.application = application;
    }

    /**
     * Returns false for every priority and tag.
     */
    @Override
    public boolean a(int priority, String tag) {
        return false;
    }
}
