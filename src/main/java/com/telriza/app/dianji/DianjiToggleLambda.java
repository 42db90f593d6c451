/*
 * Does the same as DianjiFlagLambda: calls DianjiComposables.StateIndicator with enabled and the
 * flags with bit 0 set via u0.p1_2.b, after unboxing and discarding the second argument.
 */
package com.telriza.app.dianji;

public final class DianjiToggleLambda implements I4.p_2 {
    public final boolean enabled;
    public final int flags;

    public DianjiToggleLambda(int i, boolean z) {
        this.enabled = z;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        int changedFlags = u0.p1_2.b(this.flags | 1);
        DianjiComposables.StateIndicator(this.enabled, composer, changedFlags);
        return u4.q_2.a;
    }
}
