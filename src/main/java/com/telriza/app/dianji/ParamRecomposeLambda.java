/*
 * Restart callback for DianjiReadScreenKt.NavButton: it keeps the label, selected state, colors,
 * modifier, click action and enabled flag, plus two ints, and replays the call with the Composer
 * it receives.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ParamRecomposeLambda implements Function2 {
    public final String label;
    public final boolean selected;
    public final ReadColors colors;
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;
    /**
     * Passed unchanged as NavButton's final int, unlike changed, which is converted first.
     */
    public final int defaults;

    public ParamRecomposeLambda(String str, boolean z, ReadColors readColors, Modifier modifier, Function0 function0, boolean z2, int i, int i2) {
        this.label = str;
        this.selected = z;
        this.colors = readColors;
        this.modifier = modifier;
        this.onClick = function0;
        this.enabled = z2;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Only changed gets bit 0 set and goes through updateChangedFlags; the Integer argument is
        // only dereferenced by getClass.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String str = this.label;
        ReadColors readColors = this.colors;
        boolean z = this.enabled;
        int i = this.defaults;
        DianjiReadScreenKt.NavButton(str, this.selected, readColors, this.modifier, this.onClick, z, composer, n, i);
        return Unit.INSTANCE;
    }
}
