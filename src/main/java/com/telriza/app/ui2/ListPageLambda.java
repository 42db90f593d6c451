/*
 * Replays DirectionScreenKt.FieldSelector with the stored title, list, subtitle and long id,
 * taking the t0.k_2 from the first argument of i and passing changedFlags with bit 0 set.
 */
package com.telriza.app.ui2;

import java.util.List;

public final class ListPageLambda implements K4.p_2 {
    public final String title;

    public final List items;

    public final String subtitle;

    public final long id;

    public final int changedFlags;

    public ListPageLambda(String title, List items, String subtitle, long id, int changedFlags) {
        this.title = title;
        this.items = items;
        this.subtitle = subtitle;
        this.id = id;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object flags) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) flags).intValue();
        int changed = I4.a_2.x(changedFlags | 1);
        // id goes as a long in the fourth slot, ahead of the composer and the changed value.
        DirectionScreenKt.FieldSelector(title, items, subtitle, id, composer, changed);
        return w4.q_2.a;
    }
}
