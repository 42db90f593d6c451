/*
 * Renders OrderDetailScreenKt.LabeledField with a label, value, enabled flag, width and change
 * callback captured at construction.
 */
package com.telriza.app.shop;

public final class InputFieldRenderer implements I4.p_2 {
    public final String label;
    public final String value;
    public final boolean enabled;
    public final float width;
    public final I4.l_2 onChange;
    public final int changedFlags;

    public InputFieldRenderer(String label, String value, boolean enabled, float width, I4.l_2 onChange, int changedFlags) {
        this.label = label;
        this.value = value;
        this.enabled = enabled;
        this.width = width;
        this.onChange = onChange;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerValue, Object changed) {
        u0.k_2 composer = (u0.k_2) composerValue;
        ((Integer) changed).intValue();
        // changedFlags goes out with its lowest bit set via u0.p1_2.b. The changed argument must
        // be an Integer, but its value is not used.
        OrderDetailScreenKt.LabeledField(this.label, this.value, this.enabled, this.width, this.onChange, composer, u0.p1_2.b(this.changedFlags | 1));
        return u4.q_2.a;
    }
}
