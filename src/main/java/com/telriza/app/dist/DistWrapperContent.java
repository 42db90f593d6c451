/*
 * Re-runs SubmitButton with the name, enabled flag and action captured at construction, using the
 * composer it is given.
 */
package com.telriza.app.dist;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition entry for SubmitButton.
 */
public final class DistWrapperContent implements Function2 {
    public final boolean $enabled;
    public final String $name;
    public final Function0 $onAction;
    public final int $this_SubmitButton;

    public DistWrapperContent(String str, boolean z, Function0 function0, int i2) {
        this.$name = str;
        this.$enabled = z;
        this.$onAction = function0;
        this.$this_SubmitButton = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored flags get their lowest bit forced on before going through RecomposeScopeImplKt.updateChangedFlags, so 6
        // becomes 7 and 1 stays 1; the stored value is used, not the incoming int.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$this_SubmitButton | 1);
        DistWithdrawKt.SubmitButton(this.$name, this.$enabled, this.$onAction, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
