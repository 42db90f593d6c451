/*
 * Re-runs InputField with the strings, change callback and int values captured at construction.
 */
package com.telriza.app.dist;

/**
 * Recomposition entry for InputField.
 */
public final class DistActionContent implements K4.p_2 {
    public final String $code;
    public final String $label;
    public final K4.l_2 $onChange;
    public final String $title;
    public final int $placeholder;
    public final int $value$delegate;
    public final int $this_SubmitButton;
    public final int $fallbackJob$delegate;

    public DistActionContent(String str, String str2, K4.l_2 function1, String str3, int i1, int i2, int i3, int i4) {
        this.$code = str;
        this.$label = str2;
        this.$onChange = function1;
        this.$title = str3;
        this.$placeholder = i1;
        this.$value$delegate = i2;
        this.$this_SubmitButton = i3;
        this.$fallbackJob$delegate = i4;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        int iX = I4.a_2.x(this.$this_SubmitButton | 1);
        String str = this.$code;
        String str2 = this.$title;
        int i2 = this.$value$delegate;
        int i3 = this.$fallbackJob$delegate;
        // Arguments go by position. The order is $code, $label, $onChange, $title, then the int
        // fields $placeholder and $value$delegate, the composer, the flags with bit 0 set, and
        // $fallbackJob$delegate last. Reordering constructor fields changes which value lands in
        // each slot.
        DistWithdrawKt.InputField(str, this.$label, this.$onChange, str2, this.$placeholder, i2, composer, iX, i3);
        return w4.q_2.a;
    }
}
