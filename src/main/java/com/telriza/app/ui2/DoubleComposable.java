/*
 * Replays MagDeclScreensKt.NorthMarker with one double and the changed mask stored at
 * construction.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DoubleComposable implements Function2 {
    public final double value;
    public final int flags;

    public DoubleComposable(double verticalOffsetFactor, int changed) {
        this.value = verticalOffsetFactor;
        this.flags = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object integer) {
        Composer currentComposer = (Composer) composer;
        ((Integer) integer).intValue();
        // Bit 0 is forced on the stored mask before updateChangedFlags; the integer passed in by
        // the composer is only unboxed.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MagDeclScreensKt.NorthMarker(this.value, currentComposer, changed);
        return Unit.INSTANCE;
    }
}
