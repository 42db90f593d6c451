/*
 * Stores the arguments for DianjiReadScreenKt.PlayerBar (two ints, a ReadColors and two
 * one-argument callbacks) and calls it with the supplied u0.k_2 and the flags with bit 0 set
 * through u0.p1_2.b.
 */
package com.telriza.app.dianji;

public final class PlayerContentLambda implements I4.p_2 {
    public final int count;
    public final int seed;
    public final ReadColors state;
    public final I4.l_2 onStart;
    public final I4.l_2 onEnd;
    public final int flags;

    /**
     * Parameters are stored in declaration order, so the second int becomes seed.
     */
    public PlayerContentLambda(int count, int i, ReadColors readColors, I4.l_2 unary, I4.l_2 unary2, int flags) {
        this.count = count;
        this.seed = i;
        this.state = readColors;
        this.onStart = unary;
        this.onEnd = unary2;
        this.flags = flags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        DianjiReadScreenKt.PlayerBar(this.count, this.seed, this.state, this.onStart, this.onEnd, composer, u0.p1_2.b(this.flags | 1));
        return u4.q_2.a;
    }
}
