/*
 * Captures the arguments of CameraCompassScreenKt.ToggleRow, namely three labels, the checked
 * state and a toggle callback, and replays that one call with a given composer.
 */
package com.telriza.app.camera;

public final class ContinuationCall implements K4.Function2 {
    public final K4.Function0 onToggle;
    public final int changed;
    public final String first;
    public final String second;
    public final String third;
    public final boolean checked;

    public ContinuationCall(String first, String second, String third, boolean checked, K4.Function0 onToggle, int changed) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.checked = checked;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        t0.Composer composer = (t0.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Checked is the value captured at construction, so a later change needs a new instance.
        // The stored mask gets bit 0 set before conversion.
        CameraCompassScreenKt.ToggleRow(this.first, this.second, this.third, this.checked, this.onToggle, composer, I4.a_2.x(this.changed | 1));
        return w4.Unit.INSTANCE;
    }
}
