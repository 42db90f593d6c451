/*
 * Holds a callback, a variant and a changed value, and on each call to i hands the callback and
 * the received composer to one of three composables, BackHeader, CloseButton or ActionButton,
 * chosen by variant.
 */
package com.telriza.app.shop;

import I4.a_2;
import I4.p_2;
import com.telriza.app.screens.LuopanHelper;
import com.telriza.app.screens.TopBarKt;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

// Recomposition callback; variant picks the composable to call with the callback.
public final class CallbackScreenDispatcher implements p_2 {
    /**
     * 0 selects BackHeader and 1 selects CloseButton; every other value, negatives included, falls
     * to ActionButton.
     */
    public final int variant;
    public final a_2 callback;
    public final int changed;

    /**
     * Arguments arrive as changed, variant, callback, which is not the field order, so callers
     * must keep the two ints in this order.
     */
    public CallbackScreenDispatcher(int changed, int variant, a_2 callback) {
        this.variant = variant;
        this.callback = callback;
        this.changed = changed;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        int flags;
        k_2 composer = (k_2) p1;
        ((Number) p2).intValue();
        switch (this.variant) {
            case 0:
                // The lowest bit of changed is set before p1_2.b; for example, 4 becomes 5 while 5
                // stays 5.
                flags = p1_2.b(this.changed | 1);
                ShopHeaderKt.BackHeader(this.callback, composer, flags);
                break;
            case 1:
                flags = p1_2.b(this.changed | 1);
                TopBarKt.CloseButton(this.callback, composer, flags);
                break;
            default:
                flags = p1_2.b(this.changed | 1);
                LuopanHelper.ActionButton(this.callback, composer, flags);
                break;
        }
        return q_2.a;
    }
}
