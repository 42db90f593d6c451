/*
 * Stores a title, an item list, a subtitle and a timestamp, and forwards them with the composer to
 * MeasureScreensKt.OptionSelector on each call to i. The stored flags pass through u0.p1_2.b with
 * the lowest bit forced on. The second argument is cast to Integer and otherwise ignored.
 */
package com.telriza.app.screens;

import java.util.List;

public final class DelegatingRenderer implements I4.p_2 {
    public final String title;
    public final List items;
    public final String subtitle;
    public final long timestamp;
    public final int flags;

    public DelegatingRenderer(String title, List items, String subtitle, long timestamp, int flags) {
        this.title = title;
        this.items = items;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.flags = flags;
    }

    @Override
    public final Object i(Object first, Object second) {
        u0.k_2 composer = (u0.k_2) first;
        ((Integer) second).intValue();
        int changed = u0.p1_2.b(flags | 1);
        MeasureScreensKt.OptionSelector(title, items, subtitle, timestamp, composer, changed);
        return u4.q_2.a;
    }
}
