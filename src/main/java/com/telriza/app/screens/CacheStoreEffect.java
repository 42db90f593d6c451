/*
 * When a() runs, it stores the value of source.a_5.c() under key in the scroll map that
 * HistoryStack.getScroll() returns.
 */
package com.telriza.app.screens;

public final class CacheStoreEffect implements u0.M_2 {
    final String key;
    final Y.v0_2 source;

    public CacheStoreEffect(String key, Y.v0_2 source) {
        this.key = key;
        this.source = source;
    }

    @Override
    public final void a() {
        HistoryStack.INSTANCE.getClass();
        HistoryStack.getScroll().put(this.key, this.source.a_5.c());
    }
}
