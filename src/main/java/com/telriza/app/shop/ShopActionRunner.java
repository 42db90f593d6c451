/*
 * Adapts one of three composables to the Function2<Composer, Integer, Unit> shape. kind picks the
 * target, and the captured payload, flag, callback and flags are forwarded on every invoke. The
 * incoming Integer is read but never used. The value forwarded as the changed argument is always
 * flags with its lowest bit set, passed through I4.a_2.x.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.Composer;
import com.telriza.app.ui2.CoordinateUiKt;
import com.telriza.app.ui2.SelectRowsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopActionRunner implements Function2<Composer, Integer, Unit> {
    public final int kind;
    public final Object payload;
    public final Function0<Unit> callback;
    public final boolean flag;
    public final int flags;

    /**
     * Callers pass kind 0 or 1 here, because payload is a String and only those branches cast it
     * to String. Any other kind reaches the default branch, which casts payload to K4.l_2.
     */
    public ShopActionRunner(int i, int kind, Function0<Unit> function, String str, boolean z) {
        this.kind = kind;
        payload = str;
        flag = z;
        callback = function;
        flags = i;
    }

    /**
     * Always sets kind 2, so invoke takes the default branch, which expects the K4.l_2 value
     * stored in payload.
     */
    public ShopActionRunner(boolean z, K4.l_2 function1, Function0<Unit> function0, int i) {
        kind = 2;
        flag = z;
        payload = function1;
        callback = function0;
        flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        switch (kind) {
            case 0: {
                Composer composer2 = composer;
                num.intValue();
                // Setting bit 0 here changes flags 4 into 5 before the call to I4.a_2.x; flags 5
                // stays 5.
                int changed = I4.a_2.x(flags | 1);
                ShopOrderScreen.ChoiceRow(
                        (String) payload, flag, this.callback, composer2, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer3 = composer;
                num.intValue();
                int changed = I4.a_2.x(flags | 1);
                SelectRowsKt.SelectRow(
                        (String) payload, flag, this.callback, composer3, changed);
                return Unit.INSTANCE;
            }
            // Reached for kind 2 and for any other value outside 0 and 1. Here flag is passed
            // first, ahead of payload, unlike the other two branches.
            default: {
                Composer composer4 = composer;
                num.intValue();
                int changed = I4.a_2.x(flags | 1);
                CoordinateUiKt.PhoneShareDialog(
                        flag, (K4.l_2) payload, callback, composer4, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
