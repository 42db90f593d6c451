/*
 * Holds a checked flag and a flags value; each call to i unboxes the second argument, then calls
 * DianjiComposables.StateIndicator with checked and the flags with bit 0 set via u0.p1_2.b.
 */
package com.telriza.app.dianji;

public final class DianjiFlagLambda implements I4.p_2 {
    public final boolean checked;
    public final int flags;

    public DianjiFlagLambda(int i, boolean z) {
        this.checked = z;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        int changedFlags = u0.p1_2.b(this.flags | 1);
        DianjiComposables.StateIndicator(this.checked, composer, changedFlags);
        return u4.q_2.a;
    }
}
