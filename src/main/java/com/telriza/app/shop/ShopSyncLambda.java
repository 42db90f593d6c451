/*
 * Restart lambda that re-runs PriceBlock with a ShopProductCard in mode 0, or renderDayunList with
 * a PaipanDayun in any other mode. Both read the single target field. The target's runtime type
 * must match the mode, because the cast happens only inside invoke.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import com.telriza.app.luopanapi.PaipanDayun;
import com.telriza.app.screens.PaipanScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopSyncLambda implements Function2 {

    public final int mode;
    public final Object target;
    public final int flags;

    /**
     * The argument order is flags, mode, target. Passing the mode first would swap the two ints
     * without any error.
     */
    public ShopSyncLambda(int i, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        flags = i;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int i = mode;
        final Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        switch (i){
            case 0:
                // Bit 0 forces PriceBlock to run again; for example, flags 4 becomes 5 before
                // updateChangedFlags.
                int $force = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ShopProductScreenKt.PriceBlock((ShopProductCard) target, $composer, $force);
                return Unit.INSTANCE;
            default:
                int $force2 = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                PaipanScreenKt.renderDayunList((PaipanDayun) target, $composer, $force2);
                return Unit.INSTANCE;
        }
    }
}
