/*
 * Stores one string and passes it, with the composer received by i, to DetailWebView, showLabel or
 * UnknownTypeMessage according to variant.
 */
package com.telriza.app.shop;

import I4.p_2;
import com.telriza.app.screens.RikeDetailScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

// Recomposition callback; variant picks the composable to call.
public final class ShopActionDispatcher2 implements p_2{
    /**
     * 0 selects DetailWebView and 1 selects showLabel; every other value selects
     * UnknownTypeMessage.
     */
    public final int variant;
    public final String text;
    public final int changed;

    /**
     * Parameter order is text, changed, variant; the two trailing ints share a type, so the
     * compiler does not catch them being swapped.
     */
    public ShopActionDispatcher2(String text, int changed, int variant) {
        this.variant = variant;
        this.text = text;
        this.changed = changed;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        int flags;
        k_2 composer = (k_2) p1;
        ((Number) p2).intValue();
        switch (this.variant) {
            case 0:
                flags = p1_2.b(this.changed | 1);
                ShopProductScreenKt.DetailWebView(this.text, composer, flags);
                break;
            case 1:
                flags = p1_2.b(this.changed | 1);
                V4ScreensDHubKt.showLabel(this.text, composer, flags);
                break;
            default:
                flags = p1_2.b(this.changed | 1);
                RikeDetailScreensKt.UnknownTypeMessage(this.text, composer, flags);
                break;
        }
        return q_2.a;
    }
}
