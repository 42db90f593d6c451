/*
 * Wraps a call to DiagramsKt.DualArcDiagram as a two-argument K4.p_2. The constructor's values are
 * passed through in their original order: title, message, the float, the F0.j_2 modifier and the
 * one-argument callback. The composer and I4.a_2.x of text ORed with 1 come last, and the Integer
 * argument is ignored.
 */
package com.telriza.app.ui2;

public final class ValidatedInput implements K4.p_2 {
    public final float entryLocalDateTime;
    public final String message;
    public final K4.l_2 onSelect;
    public final int text;
    public final F0.j_2 timeRange;
    public final String title;

    public ValidatedInput(String str, String str2, float f, F0.j_2 modifier, K4.l_2 oneArgFunction, int i) {
        this.title = str;
        this.message = str2;
        this.entryLocalDateTime = f;
        this.timeRange = modifier;
        this.onSelect = oneArgFunction;
        this.text = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        int changed = I4.a_2.x(this.text | 1);
        DiagramsKt.DualArcDiagram(this.title, this.message, this.entryLocalDateTime, this.timeRange, this.onSelect, composer, changed);
        return w4.q_2.a;
    }
}
