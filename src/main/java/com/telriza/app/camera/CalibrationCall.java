/*
 * Captures three floats, a change callback and the F0.j_2 value passed as modifier, and replays
 * CameraCompassScreenKt.ZoomScale with them for a given composer.
 */
package com.telriza.app.camera;

public final class CalibrationCall implements K4.Function2 {
    public final F0.j_2 modifier;
    public final K4.Function1 onChange;
    public final int changed;
    public final float first;
    public final float second;
    public final float third;

    public CalibrationCall(float first, float second, float third, K4.Function1 onChange, F0.j_2 modifier, int changed) {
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
        t0.Composer composer = (t0.Composer) composerArg;
        ((Integer) changedArg).getClass();
        CameraCompassScreenKt.ZoomScale(this.first, this.second, this.third, this.onChange, this.modifier, composer, I4.a_2.x(this.changed | 1));
        return w4.Unit.INSTANCE;
    }
}
