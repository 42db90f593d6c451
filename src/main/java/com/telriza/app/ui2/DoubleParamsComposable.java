/*
 * Replays V4ScreensSurveyKt.SlopeStats with five doubles, an edit flag and two int masks captured
 * at construction.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleParamsComposable implements Function2 {
    public final double lat;
    public final double lng;
    public final double alt;
    public final double pitch;
    public final double yaw;

    public final int flags;
    public final int flags2;

    public final boolean enabled;

    /**
     * inEditMode is stored as enabled; flags is the changed mask and flags2 is passed unchanged as
     * the last argument of SlopeStats.
     */
    public DoubleParamsComposable(double latitude, double longitude, double altitude,
                                  double pitch, double yaw, boolean inEditMode, int flags, int flags2) {
        this.lat = latitude;
        this.lng = longitude;
        this.alt = altitude;
        this.pitch = pitch;
        this.yaw = yaw;
        this.enabled = inEditMode;
        this.flags = flags;
        this.flags2 = flags2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Only flags gets bit 0 set and runs through updateChangedFlags; the composer's integer is
        // unboxed but not used.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        V4ScreensSurveyKt.SlopeStats(lat, lng, alt, pitch, yaw, enabled, composer, changedFlags, flags2);
        return Unit.INSTANCE;
    }
}
