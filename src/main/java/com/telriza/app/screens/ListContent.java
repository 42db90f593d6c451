/*
 * Stores the arguments of SurveyScreensKt.PointPanel (items, width, height, enabled flag and click
 * handler) and draws that panel each time i is called with a composer.
 */
package com.telriza.app.screens;

public final class ListContent implements I4.p_2 {


    public final boolean enabled;
    public final int height;
    public final int width;
    public final E0.s_2 items;
    public final I4.l_2 onClick;
    public final int changedFlags;

    public ListContent(E0.s_2 items, int width, int height, boolean enabled, I4.l_2 onClick, int changedFlags) {
        this.items = items;
        this.width = width;
        this.height = height;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        // Setting bit 0 turns changedFlags 2 into 3 before u0.p1_2.b. The second argument must be
        // an Integer, but its value is unused.
        int updatedFlags = u0.p1_2.b(this.changedFlags | 1);
        SurveyScreensKt.PointPanel(this.items, this.width, this.height, this.enabled, this.onClick, composer, updatedFlags);
        return u4.q_2.a;
    }
}
