/*
 * Replays AlignScreenKt.Badge with a stored label, two long values and a G0.j_2 modifier. The
 * change mask is the stored flags with the lowest bit set, passed through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class SyncLambda implements I4.p_2 {
    public final String label;
    public final long id;
    public final long value;
    public final G0.j_2 modifier;
    public final int flags$delegate;

    /**
     * The parameter order matches Badge: label, id, value, modifier. The two longs must not be
     * swapped.
     */
    public SyncLambda(String label, long id, long value, G0.j_2 modifier, int flags) {
        this.label = label;
        this.id = id;
        this.value = value;
        this.modifier = modifier;
        this.flags$delegate = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int changed = u0.p1_2.b(this.flags$delegate | 1);
        AlignScreenKt.Badge(this.label, this.id, this.value, this.modifier, composer, changed);
        return u4.q_2.a;
    }
}
