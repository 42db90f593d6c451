/*
 * Replays DianjiReadScreenKt.Separator with the stored boolean and changed mask whenever it is
 * called with a Composer; the Integer parameter is read but ignored.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FlagUpdateLambda implements Function2 {
    public final boolean flag;
    public final int changed;

    public FlagUpdateLambda(int changed, boolean flag) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored mask gets bit 0 set before updateChangedFlags converts it.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DianjiReadScreenKt.Separator(this.flag, composer, n);
        return Unit.INSTANCE;
    }
}
