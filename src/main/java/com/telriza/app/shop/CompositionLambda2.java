/*
 * Stores the title, enabled flag, click callback and changed bits of one TopBarAction call, and
 * repeats that call with the composer passed as the first argument of i.
 */
package com.telriza.app.shop;

/** Restarts {@link MallAddressScreenKt#TopBarAction} on recomposition. */
public final class CompositionLambda2 implements K4.p_2 {
    public final String $title;
    public final boolean $enabled;
    public final K4.a_2 $onClick;
    public final int $$changed;

    public CompositionLambda2(String title, boolean enabled, K4.a_2 onClick, int changed) {
        this.$title = title;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object o, Object o1) {
        t0.k_2 composer = (t0.k_2) o;
        ((Integer) o1).intValue();
        // Sets bit 0 of the stored changed bits before passing them through I4.a_2.x, so the
        // repeated call always sees that bit set.
        int flags = I4.a_2.x(this.$$changed | 1);
        MallAddressScreenKt.TopBarAction(this.$title, this.$enabled, this.$onClick, composer, flags);
        return w4.q_2.a;
    }
}
