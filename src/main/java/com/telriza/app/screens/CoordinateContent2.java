/*
 * Captures the arguments of SurveyScreensKt.CompassCard so it can be called later with a Composer
 * and an int. invoke unboxes the int argument only as a type check, then passes both doubles, the
 * nullable extra value, the enabled flag and the changed flags with the lowest bit set.
 */
package com.telriza.app.screens;

import I4.Function2;
import u0.Composer;
import u0.RecomposeScopeImplKt;
import u4.Unit;

public final class CoordinateContent2 implements Function2 {
    public final double primary;
    public final double secondary;
    /**
     * Boxed so it may be null; it is passed on unchanged.
     */
    public final Double extra;
    public final boolean enabled;
    public final int changed;

    public CoordinateContent2(double primary, double secondary, Double extra, boolean enabled, int changed) {
        this.primary = primary;
        this.secondary = secondary;
        this.extra = extra;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        double d = this.primary;
        double d2 = this.secondary;
        SurveyScreensKt.CompassCard(d, d2, this.extra, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
