/*
 * Forwards three nullable Double values to V4ScreensCKt.HeadingCard. It passes flags with the low
 * bit set and extraFlags unchanged.
 */
package com.telriza.app.ui2;

public final class DoubleRenderer implements K4.p_2 {
    public final int extraFlags;
    public final int flags;
    /**
     * The fields are boxed, so each one may be null. They reach HeadingCard without any null
     * check.
     */
    public final Double mask;
    public final Double offset;
    public final Double target;

    public DoubleRenderer(Double target2, Double offset2, Double mask2, int flags2, int extraFlags2) {
        this.target = target2;
        this.offset = offset2;
        this.mask = mask2;
        this.flags = flags2;
        this.extraFlags = extraFlags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).getClass();
        V4ScreensCKt.HeadingCard(this.target, this.offset, this.mask, composer, I4.a_2.x(this.flags | 1), this.extraFlags);
        return w4.q_2.a;
    }
}
