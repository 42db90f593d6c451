/*
 * Captures a RikeTypes.Ctx, two ints, a list and flags, and replays them into
 * RikeSchoolsScreensKt.ScheduleBody when invoked with a composer.
 */
package com.telriza.app.screens;

import com.telriza.app.rike.RikeTypes;

import java.util.List;

public final class ListContent3 implements I4.p_2 {
    public final RikeTypes.Ctx item;
    /**
     * index and position are both plain ints passed on in the order they were given, so the
     * compiler cannot catch them being swapped at construction.
     */
    public final int index;
    public final int position;
    public final List items;
    public final int flags;

    public ListContent3(RikeTypes.Ctx ctx, int i, int i2, List list, int i3) {
        this.item = ctx;
        this.index = i;
        this.position = i2;
        this.items = list;
        this.flags = i3;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Number) obj2).intValue();
        int changed = u0.p1_2.b(this.flags | 1);
        RikeSchoolsScreensKt.ScheduleBody(this.item, this.index, this.position, this.items, composer, changed);
        return u4.q_2.a;
    }
}
