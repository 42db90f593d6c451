/*
 * Calls CaptionWidgets.SmallCaption again with a stored name, float scale and time each time i is
 * called, using the composer it is given.
 */
package com.telriza.app.screens;

public final class SmallCaptionInvoker implements I4.p_2 {
    public final String name;
    public final float scale;
    public final long time;
    public final int flags;
    public final int index;

    public SmallCaptionInvoker(String name, float scale, long time, int flags, int index) {
        this.name = name;
        this.scale = scale;
        this.time = time;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object i(final Object composer, final Object changed) {
        ((Number)changed).intValue();
        // flags gets bit 0 set before u0.p1_2.b, while index is passed unchanged as the last
        // argument.
        CaptionWidgets.SmallCaption(this.name, this.scale, this.time, (u0.k_2)composer, u0.p1_2.b(this.flags | 1), this.index);
        return u4.q_2.a;
    }
}
