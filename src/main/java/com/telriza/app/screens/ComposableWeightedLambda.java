/*
 * Replays LuBanRuler.ValueField with a captured string, a float, a second string and an I4.a_2
 * callback, then the k_2 and the adjusted flags.
 */
package com.telriza.app.screens;

import I4.a_2;
import I4.p_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ComposableWeightedLambda implements p_2 {
    /**
     * $onClick and $enabled hold strings and $label holds the callback; they are passed by
     * position as first string, float, second string, callback.
     */
    public final String $onClick;
    public final float $helper;
    public final String $enabled;
    public final a_2 $label;
    public final int $$changed;

    public ComposableWeightedLambda(String str, float f, String str2, a_2 action, int i) {
        this.$onClick = str;
        this.$helper = f;
        this.$enabled = str2;
        this.$label = action;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        int updateChanged = p1_2.b(this.$$changed | 1);
        LuBanRuler.ValueField(this.$onClick, this.$helper, this.$enabled, this.$label, composer, updateChanged);
        return q_2.a;
    }
}
