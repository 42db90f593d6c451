/*
 * Restart callback for DianjiReadScreenKt.SettingsPanel. It holds that call's two int values,
 * colors, two change callbacks and the caller's changed mask, and replays the call with the
 * Composer it is given. The Integer argument is unboxed and otherwise unused.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PanelRecomposeLambda implements Function2 {
    public final int firstValue;
    public final int secondValue;
    public final ReadColors colors;
    public final Function1 onFirstChange;
    public final Function1 onSecondChange;
    public final int changed;

    public PanelRecomposeLambda(int i, int i2, ReadColors readColors, Function1 function1, Function1 function12, int i3) {
        this.firstValue = i;
        this.secondValue = i2;
        this.colors = readColors;
        this.onFirstChange = function1;
        this.onSecondChange = function12;
        this.changed = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is added to the stored mask, and updateChangedFlags converts it before it becomes
        // SettingsPanel's changed parameter.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        DianjiReadScreenKt.SettingsPanel(this.firstValue, this.secondValue, this.colors, this.onFirstChange, this.onSecondChange, composer, n);
        return Unit.INSTANCE;
    }
}
