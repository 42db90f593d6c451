/*
 * Chooses one of three parameterless screens through kind, forwarding only a changed value built
 * from flags with bit 0 set via I4.a_2.x. The incoming Integer is ignored. Each target takes the
 * changed int before the composer.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import com.telriza.app.update.AppUpdateKt;
import com.telriza.app.ui2.StakeoutScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopRouteDispatcher implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final int flags;

    /**
     * The arguments arrive as (flags, kind). kind 0 selects ShopScreen, 1 selects
     * AppUpdateKt.UpdateCheck, and any other value, such as 2 or -1, selects StakeoutScreen.
     */
    public ShopRouteDispatcher(int flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (kind) {
            case 0: {
                Composer composer2 = composer;
                num.intValue();
                // For example, flags 0 gives I4.a_2.x(1) and flags 1 stays I4.a_2.x(1).
                int changed = I4.a_2.x(flags | 1);
                ShopProductViewsKt.ShopScreen(
                        changed, composer2);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = composer;
                num.intValue();
                int changed = I4.a_2.x(flags | 1);
                AppUpdateKt.UpdateCheck(
                        changed, composer3);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = composer;
                num.intValue();
                int changed = I4.a_2.x(flags | 1);
                StakeoutScreenKt.StakeoutScreen(
                        changed, composer4);
                return Unit.INSTANCE;
            }
        }
    }
}
