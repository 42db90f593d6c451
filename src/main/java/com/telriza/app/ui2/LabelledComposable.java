/*
 * Forwards two strings, a fraction and two callbacks to RulerScreens.ValueRow along with the first
 * argument. compareTo is the int combined with 1 and passed through I4.a_2.x, as flags is in the
 * sibling classes.
 */
package com.telriza.app.ui2;

public final class LabelledComposable implements K4.p_2 {

    public final String concat;
    public final String setting;
    public final float fraction;
    public final K4.a_2 accumulator;
    public final K4.a_2 trailing;
    public final int compareTo;

    public LabelledComposable(String concat, String setting, float fraction, K4.a_2 accumulator,
                              K4.a_2 trailing, int compareTo) {
        this.concat = concat;
        this.setting = setting;
        this.fraction = fraction;
        this.accumulator = accumulator;
        this.trailing = trailing;
        this.compareTo = compareTo;
    }

    @Override
    public final Object i(Object object, Object object1) {
        t0.k_2 p0 = (t0.k_2) object;
        ((Number) object1).intValue();
        // The callbacks keep their order: accumulator is passed before trailing.
        RulerScreens.ValueRow(concat, setting, fraction, accumulator, trailing, p0, I4.a_2.x(compareTo | 1));
        return w4.q_2.a;
    }
}
