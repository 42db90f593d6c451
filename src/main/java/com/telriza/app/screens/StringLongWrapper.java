/*
 * Captures a label, a value, a long value and the $modifier value for one
 * TianxiScreenKt.LabelValue call, which i makes with the given composer.
 */
package com.telriza.app.screens;

public final class StringLongWrapper implements I4.p_2 {
    public final G0.j_2 $modifier;
    public final long $mono;
    public final String $value;
    public final String $label;
    public final int $$changed;

    /**
     * The long argument is stored as $mono and passed through unchanged.
     */
    public StringLongWrapper(String str, String str1, long j2, G0.j_2 modifier, int i) {
        this.$label = str;
        this.$value = str1;
        this.$mono = j2;
        this.$modifier = modifier;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj1) {
        final u0.k_2 $composer = (u0.k_2) obj;
        ((Integer) obj1).intValue();
        final int $changed = u0.p1_2.b(this.$$changed | 1);
        TianxiScreenKt.LabelValue(this.$label, this.$value, this.$mono, this.$modifier, $composer, $changed);
        return u4.q_2.a;
    }
}
