/*
 * Stores the arguments of one AlmanacInfoKt.renderCard call and repeats it each time i runs with a
 * composer.
 */
package com.telriza.app.ui2;

public final class SizedComposable implements K4.p_2 {
    public final float size;
    public final B0.a_2 style;
    public final int flags;
    public final int index;

    public SizedComposable(float f, B0.a_2 composableLambda, int i, int i2) {
        this.size = f;
        this.style = composableLambda;
        this.flags = i;
        this.index = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).getClass();
        // index is passed last and unchanged. Only flags gets its lowest bit set and goes through
        // I4.a_2.x.
        AlmanacInfoKt.renderCard(this.size, this.style, composer, I4.a_2.x(this.flags | 1), this.index);
        return w4.q_2.a;
    }
}
