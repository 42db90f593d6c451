/*
 * Restart lambda for MagDeclScreensKt.MountainInfo: it stores a heading, a dismiss callback and
 * the caller's changed mask, and each invoke replays the call with those values.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DoubleValueComposable implements Function2 {
    public final double heading;
    public final int flags;
    public final Function0 onClose;

    public DoubleValueComposable(double trueHeading, Function0 onDismiss, int changed) {
        this.heading = trueHeading;
        this.onClose = onDismiss;
        this.flags = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object integer) {
        Composer currentComposer = (Composer) composer;
        ((Integer) integer).intValue();
        // Bit 0 is forced on in the stored mask before updateChangedFlags; the integer argument
        // from the composer is unboxed but otherwise unused.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MagDeclScreensKt.MountainInfo(this.heading, onClose, currentComposer, changed);
        return Unit.INSTANCE;
    }
}
