/*
 * Stores a type, a click callback and changed flags, and on each i() passes them with the cast
 * first argument to V4ScreensDHubKt.DrawLuopanBadge.
 */
package com.telriza.app.ui2;

public final class CoroutineCallTwo implements K4.p_2 {
    public final int $$changed;
    public final K4.a_2 $onClick;
    public final int $type;

    /**
     * The second int argument, not the first, becomes $$changed; swapping the two would pass the
     * type in as flags.
     */
    public CoroutineCallTwo(int i, int i2, K4.a_2 noArgFunction) {
        this.$type = i;
        this.$onClick = noArgFunction;
        this.$$changed = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = I4.a_2.x(this.$$changed | 1);
        V4ScreensDHubKt.DrawLuopanBadge(this.$type, this.$onClick, composer, updateChangedFlags);
        return w4.q_2.a;
    }
}
