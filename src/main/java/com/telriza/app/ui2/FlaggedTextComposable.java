/*
 * Replays ConnectScreenKt.InfoRow with a label, a value, a bold flag and two int masks captured at
 * construction.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlaggedTextComposable implements Function2 {
    public final String label;
    public final String value;
    public final int flags;
    public final boolean bold;
    public final int mask;

    /**
     * Parameter names do not match fields: description is the bold flag, value becomes the changed
     * mask flags, and flags becomes mask, passed unchanged as InfoRow's last argument.
     */
    public FlaggedTextComposable(String title, String subtitle, boolean description, int value, int flags) {
        label = title;
        this.value = subtitle;
        bold = description;
        this.flags = value;
        mask = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).intValue();
        // Only flags gets bit 0 and updateChangedFlags; the composer's integer is ignored.
        int changedCombined = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ConnectScreenKt.InfoRow(label, value, bold, composer, changedCombined, mask);
        return Unit.INSTANCE;
    }
}
