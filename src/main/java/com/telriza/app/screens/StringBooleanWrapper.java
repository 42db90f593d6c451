/*
 * Captures a string, a boolean and a click action for one HintScreens.StatusLine call, which i
 * makes with the composer and the stored flags after bit 0 is set.
 */
package com.telriza.app.screens;

public final class StringBooleanWrapper implements I4.p_2 {
    public final boolean $bold;
    public final I4.a_2 $onClick;
    public final String $color;
    public final int $$changed;

    /**
     * The string is kept in $color and the boolean in $bold.
     */
    public StringBooleanWrapper(String str, boolean p1, I4.a_2 onClick, int i) {
        this.$color = str;
        this.$bold = p1;
        this.$onClick = onClick;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj1) {
        final u0.k_2 $composer = (u0.k_2) obj;
        ((Integer) obj1).intValue();
        final int $changed = u0.p1_2.b(this.$$changed | 1);
        HintScreens.StatusLine(this.$color, this.$bold, this.$onClick, $composer, $changed);
        return u4.q_2.a;
    }
}
