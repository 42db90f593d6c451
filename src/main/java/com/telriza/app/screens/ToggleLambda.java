/*
 * Re-runs ConnectScreenKt.LabeledValueRow with two captured strings and a boolean, deriving the
 * changed value from flags with bit 0 set.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ToggleLambda implements Function2 {

    public final String text;
    public final String modifier;
    public final boolean onCheckedChange;
    public final int flags;
    public final int extra;

    /**
     * Parameters map in order to text, modifier, onCheckedChange, flags and extra; modifier holds
     * a label string and onCheckedChange a plain boolean.
     */
    public ToggleLambda(String str, String label, boolean z, int flags, final int i2) {
        this.text = str;
        this.modifier = label;
        this.onCheckedChange = z;
        this.flags = flags;

        this.extra = i2;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(flags | 0x1);
        // extra is passed after the changed value without being altered.
        ConnectScreenKt.LabeledValueRow(text, modifier, onCheckedChange, composer, changedFlags, extra);
        return Unit.INSTANCE;
    }
}
