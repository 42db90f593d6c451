/*
 * Re-runs SubmitButton with the name, enabled flag and action captured at construction, using the
 * composer it is given.
 */
package com.telriza.app.dist;

/**
 * Recomposition entry for SubmitButton.
 */
public final class DistWrapperContent implements K4.p_2 {
    public final boolean $enabled;
    public final String $name;
    public final K4.a_2 $onAction;
    public final int $this_SubmitButton;

    public DistWrapperContent(String str, boolean z, K4.a_2 function0, int i2) {
        this.$name = str;
        this.$enabled = z;
        this.$onAction = function0;
        this.$this_SubmitButton = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit forced on before going through I4.a_2.x, so 6
        // becomes 7 and 1 stays 1; the stored value is used, not the incoming int.
        int iX = I4.a_2.x(this.$this_SubmitButton | 1);
        DistWithdrawKt.SubmitButton(this.$name, this.$enabled, this.$onAction, composer, iX);
        return w4.q_2.a;
    }
}
