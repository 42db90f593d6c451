/*
 * Captures text, a long color, a modifier, a y1.h_2 value stored as $onClick, and two flag ints,
 * and on each i() forwards them with the cast first argument to Common.drawStyledText.
 */
package com.telriza.app.ui2;

public final class SensorActionRunner implements K4.p_2 {
    public final int $$changed;
    public final int $$default;
    public final long $color;
    public final F0.j_2 $modifier;
    public final y1.h_2 $onClick;
    public final String $text;

    public SensorActionRunner(String str, long j, F0.j_2 modifier, y1.h_2 textLinkSpan, int i, int i2) {
        this.$text = str;
        this.$color = j;
        this.$modifier = modifier;
        this.$onClick = textLinkSpan;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // Only $$changed gets bit 0 forced on before I4.a_2.x; $$default is passed as given, so 0
        // stays 0.
        Common.drawStyledText(this.$text, this.$color, this.$modifier, this.$onClick, composer, I4.a_2.x(this.$$changed | 1), this.$$default);
        return w4.q_2.a;
    }
}
