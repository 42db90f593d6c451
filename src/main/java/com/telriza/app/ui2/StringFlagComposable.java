/*
 * Re-runs the DirectionInfo composable with three strings and a boolean captured at construction,
 * and rebuilds the changed mask from the stored one on each call.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StringFlagComposable implements Function2 {
    public final String primaryText;
    public final String secondaryText;
    public final String tertiaryText;
    public final int flags;
    public final boolean enabled;

    /**
     * The first argument is the caller's changed mask and is kept in flags; title, subtitle and
     * description go to the three text fields in that order.
     */
    public StringFlagComposable(int id, String title, String subtitle, String description, boolean value) {
        primaryText = title;
        secondaryText = subtitle;
        tertiaryText = description;
        enabled = value;
        flags = id;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Bit 0 is set on the stored mask before updateChangedFlags runs; the integer handed in by
        // the composer is unboxed but not used.
        int changedCombined = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        V4ScreensCKt.DirectionInfo(primaryText, secondaryText, tertiaryText, enabled, composer, changedCombined);
        return Unit.INSTANCE;
    }
}
