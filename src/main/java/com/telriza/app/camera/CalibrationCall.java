/*
 * Captures three floats, a change callback and the F0.j_2 value passed as modifier, and replays
 * CameraCompassScreenKt.ZoomScale with them for a given composer.
 */
package com.telriza.app.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CalibrationCall implements Function2 {
    public final Modifier modifier;
    public final Function1 onChange;
    public final int changed;
    public final float first;
    public final float second;
    public final float third;

    public CalibrationCall(float first, float second, float third, Function1 onChange, Modifier modifier, int changed) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.onChange = onChange;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only cast to Integer, which throws if it is anything else.
        // getClass keeps the cast without reading the value.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        CameraCompassScreenKt.ZoomScale(this.first, this.second, this.third, this.onChange, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
