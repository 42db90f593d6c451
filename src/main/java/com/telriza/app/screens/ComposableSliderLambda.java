/*
 * Replays V4ScreensDHubKt.showRulerSizeDialog with a captured string, an e_2, two Double values, a
 * float and an a_2, plus the k_2 given on invocation.
 */
package com.telriza.app.screens;

import I4.a_2;
import I4.p_2;
import app.ruler.e_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ComposableSliderLambda implements p_2 {
    public final String $message;
    public final e_2 $startDate;
    /**
     * Both Double fields are boxed and may hold null; i passes them on as objects and never
     * unboxes them itself.
     */
    public final Double $endDate;
    public final Double $icon;
    public final float $label;
    public final a_2 $range;
    public final int $$changed;

    public ComposableSliderLambda(String str, e_2 type, Double d, Double d2, float f, a_2 action, int i) {
        this.$message = str;
        this.$startDate = type;
        this.$endDate = d;
        this.$icon = d2;
        this.$label = f;
        this.$range = action;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        int updateChanged = p1_2.b(this.$$changed | 1);
        V4ScreensDHubKt.showRulerSizeDialog(this.$message, this.$startDate, this.$endDate, this.$icon, this.$label, this.$range, composer, updateChanged);
        return q_2.a;
    }
}
