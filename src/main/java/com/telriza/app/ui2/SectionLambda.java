/*
 * Holds the arguments for one Screens.InputField call and repeats that call, with the same values,
 * each time i is invoked with a t0.k_2 composer.
 */
package com.telriza.app.ui2;

public final class SectionLambda implements K4.p_2 {
    public final String title;
    public final K4.l_2 content;
    public final String tag;
    public final int index;
    public final int $changed;

    public SectionLambda(String title, K4.l_2 content, String tag, int index, int changed) {
        this.title = title;
        this.content = content;
        this.tag = tag;
        this.index = index;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        // A composerArg that is not a t0.k_2 throws ClassCastException here. The next statement
        // requires changedArg to be a non-null Integer and then discards its value.
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        // ORing in 1 always sets the low bit before I4.a_2.x sees the flags: a stored 6 becomes 7,
        // and a stored 7 stays 7.
        int changedFlags = I4.a_2.x(this.$changed | 1);
        Screens.InputField(this.title, this.content, this.tag, this.index, composer, changedFlags);
        return w4.q_2.a;
    }
}
