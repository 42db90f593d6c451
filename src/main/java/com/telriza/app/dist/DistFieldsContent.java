/*
 * Re-runs InfoRow with the key, label and locked flag captured at construction, drawing into the
 * composer it is given.
 */
package com.telriza.app.dist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry for InfoRow.
 */
public final class DistFieldsContent implements Function2 {
    public final String $key;
    public final String $label;
    public final boolean $locked;
    public final int $this_InfoRow;
    public final int $defaults;

    public DistFieldsContent(String str, String str2, boolean z, int i2, int i3) {
        this.$key = str;
        this.$label = str2;
        this.$locked = z;
        this.$this_InfoRow = i2;
        this.$defaults = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only $this_InfoRow gets its low bit set before RecomposeScopeImplKt.updateChangedFlags, so 4 becomes 5, while $defaults
        // reaches InfoRow unchanged as its last argument.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$this_InfoRow | 1);
        DistWithdrawKt.InfoRow(this.$key, this.$label, this.$locked, composer, changedFlags, this.$defaults);
        return Unit.INSTANCE;
    }
}
