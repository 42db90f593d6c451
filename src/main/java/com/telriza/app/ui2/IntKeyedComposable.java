/*
 * Repeats LuopanCardsKt.methodPicker with a stored int and K4.l_2 callback each time i is called.
 */
package com.telriza.app.ui2;

public final class IntKeyedComposable implements K4.p_2 {
    public final int $current;
    public final K4.l_2 $onPick;
    public final int $changed;

    public IntKeyedComposable(int current, K4.l_2 onPick, int changed) {
        this.$current = current;
        this.$onPick = onPick;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // The second argument must be an Integer, or the cast above throws, but its value is
        // dropped; only the stored mask, with its low bit set, reaches I4.a_2.x.
        int flags = this.$changed | 1;
        LuopanCardsKt.methodPicker(this.$current, this.$onPick, composer, I4.a_2.x(flags));
        return w4.q_2.a;
    }
}
