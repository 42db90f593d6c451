/*
 * Replays AlignScreenKt.InfoRow with two captured strings, a long, a j_2 and a boolean.
 */
package com.telriza.app.screens;

import G0.j_2;
import I4.p_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ComposableTextLambda implements p_2 {
    public final String $text;
    public final String $confirmText;
    public final long $color;
    public final j_2 $enabled;
    public final boolean $confirmEnabled;
    public final int $$changed;

    /**
     * The constructor order differs from the call order: the flag int comes first in both, and the
     * boolean comes last in both, but in InfoRow the k_2 sits just before the boolean.
     */
    public ComposableTextLambda(int i, long j, j_2 modifier, String str, String str2, boolean z) {
        this.$text = str;
        this.$confirmText = str2;
        this.$color = j;
        this.$enabled = modifier;
        this.$confirmEnabled = z;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        int updateChanged = p1_2.b(this.$$changed | 1);
        AlignScreenKt.InfoRow(updateChanged, this.$color, this.$enabled, this.$text, this.$confirmText, composer, this.$confirmEnabled);
        return q_2.a;
    }
}
