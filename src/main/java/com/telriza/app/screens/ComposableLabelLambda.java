/*
 * Replays AlignScreenKt.TitleSubtitle with two captured strings, a boolean and a trailing int.
 */
package com.telriza.app.screens;

import I4.p_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ComposableLabelLambda implements p_2 {
    public final String $label;
    public final String $value;
    public final boolean $corner;
    public final int $$changed;
    public final int $maxLines;

    public ComposableLabelLambda(String str, String str2, boolean z, int i, int i2) {
        this.$label = str;
        this.$value = str2;
        this.$corner = z;
        this.$$changed = i;
        this.$maxLines = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        int updateChanged = p1_2.b(this.$$changed | 1);
        // The fifth constructor int is passed last, after the k_2 and the adjusted flags, and
        // without the lowest-bit change applied to $$changed.
        AlignScreenKt.TitleSubtitle(this.$label, this.$value, this.$corner, composer, updateChanged, this.$maxLines);
        return q_2.a;
    }
}
