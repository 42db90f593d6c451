/*
 * Captures the arguments of CameraCompassScreenKt.ToggleRow, namely three labels, the checked
 * state and a toggle callback, and replays that one call with a given composer.
 */
package com.telriza.app.camera;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContinuationCall implements Function2 {
    public final Function0 onToggle;
    public final int changed;
    public final String first;
    public final String second;
    public final String third;
    public final boolean checked;

    public ContinuationCall(String first, String second, String third, boolean checked, Function0 onToggle, int changed) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.checked = checked;
        this.onToggle = onToggle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Checked is the value captured at construction, so a later change needs a new instance.
        // The stored mask gets bit 0 set before conversion.
        CameraCompassScreenKt.ToggleRow(this.first, this.second, this.third, this.checked, this.onToggle, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
