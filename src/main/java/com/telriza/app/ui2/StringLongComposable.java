/*
 * Replays V4ScreensDHubKt.showLabeledValue with a label, a long and a name captured at
 * construction.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringLongComposable implements Function2 {
    public final String label;
    public final long value;
    public final String name;
    public final int flags;

    /**
     * The first int is the changed mask, and delta is stored as value.
     */
    public StringLongComposable(int changed, long delta, String label, String name) {
        this.label = label;
        this.value = delta;
        this.name = name;
        this.flags = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object integer) {
        Composer currentComposer = (Composer) composer;
        ((Integer) integer).intValue();
        // Bit 0 is set on the stored mask before updateChangedFlags; the composer's integer is
        // ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        V4ScreensDHubKt.showLabeledValue(label, value, name, currentComposer, changed);
        return Unit.INSTANCE;
    }
}
