/*
 * One class serves three composables that each take a single string: variant selects
 * ImportFromProject, HubTitle or EmptyState, and each branch replays that call with the stored
 * text and a recomputed changed mask.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchComposable implements Function2 {
    public final int variant;
    public final String text;
    public final int flags;

    /**
     * The third argument i is the variant and the second, i2, is the changed mask; any variant
     * other than 0 or 1 falls to the EmptyState branch, so 2 and 7 render the same.
     */
    public DispatchComposable(String str, int i2, int i) {
        this.variant = i;
        this.text = str;
        this.flags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int changed;
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Every branch sets bit 0 on the stored mask and normalises it with
                // updateChangedFlags; the integer passed by the composer is not used.
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensCKt.ImportFromProject(this.text, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                V4ScreensDHubKt.HubTitle(this.text, composer2, changed);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                PointPickScreenKt.EmptyState(this.text, composer3, changed);
                return Unit.INSTANCE;
        }
    }
}
