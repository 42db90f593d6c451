/*
 * Replays MineComposablesKt.Divider with the changed mask stored at construction; Divider takes
 * the mask before the composer.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntComposable implements Function2 {
    public final int search;

    public IntComposable(int i) {
        this.search = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object integer) {
        Composer currentComposer = (Composer) composer;
        ((Integer) integer).intValue();
        // The field named search is the changed mask; bit 0 is set on it before
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.search | 1);
        MineComposablesKt.Divider(changed, currentComposer);
        return Unit.INSTANCE;
    }
}
