/*
 * Replays one V4ScreensDHubKt.AnalysisSection call with the stored label, amount and unit, forcing
 * bit 0 of the stored flags through u0.p1_2.b; the constructor takes amount and flags first, in a
 * different order from the call.
 */
package com.telriza.app.screens;

public final class LabeledValueContent implements I4.p_2 {
    public final String label;
    public final double amount;
    public final String unit;
    public final int flags;

    public LabeledValueContent(double amount, int flags, String label, String unit) {
        this.label = label;
        this.amount = amount;
        this.unit = unit;
        this.flags = flags;
    }

    @Override
    public final Object i(Object $composer, Object $changed) {
        u0.k_2 composer = (u0.k_2) $composer;
        ((Integer) $changed).intValue();
        V4ScreensDHubKt.AnalysisSection(this.label, this.amount, this.unit, composer, u0.p1_2.b(this.flags | 1));
        return u4.q_2.a;
    }
}
