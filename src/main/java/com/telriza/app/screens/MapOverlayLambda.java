/*
 * Captures a label, two doubles and a changed value. On i it passes them in the same order, with
 * the composer argument, to SurveyScreensKt.showCoordinatePair, after ORing 1 into the changed
 * value and passing it through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class MapOverlayLambda implements I4.p_2 {
    public final String label;
    public final double firstValue;
    public final double secondValue;
    public final int changed;

    public MapOverlayLambda(String label, double firstValue, double secondValue, int changed) {
        this.label = label;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int flags = u0.p1_2.b(this.changed | 1);
        SurveyScreensKt.showCoordinatePair(this.label, this.firstValue, this.secondValue, composer, flags);
        return u4.q_2.a;
    }
}
