/*
 * Stores a visibility flag, three strings, an x/y value pair and a highlight flag, and forwards
 * them to AlignScreenKt.ExpandableDegreeCard with the composer each time i runs. Argument order in
 * the call matches the constructor, so valueX and valueY must be given in that order. The stored
 * flags get their lowest bit forced on through u0.p1_2.b before the call.
 */
package com.telriza.app.screens;

public final class FormDisplayComposable implements I4.p_2 {
    public final boolean visible;
    public final String titleText;
    public final String subtitle;
    public final String unit;
    public final double valueX;
    public final double valueY;
    public final boolean highlighted;
    public final int flags;

    public FormDisplayComposable(boolean visible, String titleText, String subtitle, String unit, double valueX, double valueY, boolean highlighted, int flags) {
        this.visible = visible;
        this.titleText = titleText;
        this.subtitle = subtitle;
        this.unit = unit;
        this.valueX = valueX;
        this.valueY = valueY;
        this.highlighted = highlighted;
        this.flags = flags;
    }

    @Override
    public final Object i(Object first, Object second) {
        u0.k_2 composer = (u0.k_2) first;
        ((Integer) second).intValue();
        int changed = u0.p1_2.b(flags | 1);
        AlignScreenKt.ExpandableDegreeCard(visible, titleText, subtitle, unit, valueX, valueY, highlighted, composer, changed);
        return u4.q_2.a;
    }
}
