/*
 * Holds the arguments for V4DiagramsKt.AzimuthDiagram and replays them on invoke. flags gets bit 0
 * set and goes through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class ValueDialogContent implements I4.p_2 {
    /**
     * minValue and maxValue are boxed Double values and may be null. They are passed on as they
     * are, and nothing here checks that the first is not above the second.
     */
    public final Double minValue;
    public final Double maxValue;
    public final String label;
    public final I4.l_2 onConfirm;
    public final G0.j_2 style;
    public final int flags;

    public ValueDialogContent(Double minValue, Double maxValue, String str, I4.l_2 function1, G0.j_2 modifier, int i) {
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.label = str;
        this.onConfirm = function1;
        this.style = modifier;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Number) obj2).intValue();
        int changed = u0.p1_2.b(this.flags | 1);
        I4.l_2 function1 = this.onConfirm;
        G0.j_2 modifier = this.style;
        V4DiagramsKt.AzimuthDiagram(this.minValue, this.maxValue, this.label, function1, modifier, composer, changed);
        return u4.q_2.a;
    }
}
