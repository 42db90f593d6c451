/*
 * Replays DoorDetailKt.showMeasureItem with the captured title, date, style and scale each time i
 * runs, using the composer given to i.
 */
package com.telriza.app.screens;

public final class DatePanelContentLambda implements I4.p_2 {
    public final Double date;
    public final float scale;
    public final m4.e_2 style;
    public final int flags;
    public final String title;

    public DatePanelContentLambda(String title, Double date, m4.e_2 style, float scale, int flags) {
        this.title = title;
        this.date = date;
        this.style = style;
        this.scale = scale;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The date is a boxed Double and is passed as is, so a null date reaches showMeasureItem
        // as null.
        int updatedFlags = u0.p1_2.b(flags | 1);
        DoorDetailKt.showMeasureItem(this.title, this.date, this.style, this.scale, composer, updatedFlags);
        return u4.q_2.a;
    }
}
