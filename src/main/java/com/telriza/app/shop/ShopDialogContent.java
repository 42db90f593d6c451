/*
 * Composable-content callback that redraws CartScreenKt.QuantityStepper with a captured quantity
 * and decrease and increase handlers. The Integer argument is unboxed, which throws on null, and
 * is otherwise ignored. The captured changed mask, with bit 0 set, is what reaches the stepper.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopDialogContent implements Function2 {
    public final int quantity;
    public final Function0 onDecrease;
    public final Function0 onIncrease;
    public final int changed;

    /**
     * changed is the second parameter, ahead of the two handlers. The decrease handler comes
     * before the increase handler.
     */
    public ShopDialogContent(int quantity, int changed, Function0 onDecrease, Function0 onIncrease) {
        this.quantity = quantity;
        this.onDecrease = onDecrease;
        this.onIncrease = onIncrease;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        CartScreenKt.QuantityStepper(quantity, this.onDecrease, onIncrease, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
