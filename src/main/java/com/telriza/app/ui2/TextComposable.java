/*
 * Replays MineComposablesKt.FeatureCard with an int, two strings, a boolean and a Modifier, plus
 * the changed mask, all fixed at construction.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextComposable implements Function2 {
    public final int dayColor;
    public final String label;
    public final String value;
    public final boolean bold;
    public final Modifier onClick;
    public final int flags;

    /**
     * The first int goes to the field named dayColor and the last, i2, is the changed mask; the
     * Modifier is stored in the field named onClick.
     */
    public TextComposable(int i, String str, String str2, boolean z, Modifier modifier, int i2) {
        this.dayColor = i;
        this.label = str;
        this.value = str2;
        this.bold = z;
        this.onClick = modifier;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // flags gets bit 0 and is normalised with updateChangedFlags; the composer's integer is
        // ignored.
        int changedCombined = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MineComposablesKt.FeatureCard(dayColor, label, value, bold, onClick, composer, changedCombined);
        return Unit.INSTANCE;
    }
}
