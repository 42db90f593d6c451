/*
 * Re-runs DianjiReadScreenKt.Separator with a saved boolean and changed mask each time Compose
 * calls it with a Composer; the Integer argument is unboxed but its value is unused.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagRecomposeLambda implements Function2 {
    public final boolean flag;
    public final int changed;

    public FlagRecomposeLambda(int changed, boolean flag) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the saved mask before updateChangedFlags converts it.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DianjiReadScreenKt.Separator(this.flag, composer, n);
        return Unit.INSTANCE;
    }
}
