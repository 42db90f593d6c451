/*
 * Calls DianjiReadPartsKt.TimeRow with the stored long mask, the callback, the composer argument
 * and the flags with bit 0 set via u0.p1_2.b, after unboxing and discarding the second argument.
 */
package com.telriza.app.dianji;

public final class DianjiTimerLambda implements I4.p_2 {
    public final I4.a_2 callback;
    public final int flags;
    public final long mask;

    public DianjiTimerLambda(long j, I4.a_2 function0, int i) {
        this.mask = j;
        this.callback = function0;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        int changedFlags = u0.p1_2.b(this.flags | 1);
        DianjiReadPartsKt.TimeRow(this.mask, this.callback, composer, changedFlags);
        return u4.q_2.a;
    }
}
