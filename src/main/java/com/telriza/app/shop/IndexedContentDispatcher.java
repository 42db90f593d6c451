/*
 * Stores an index, an untyped argument, a changed value and a variant. Each call to i casts the
 * argument to the type its variant's composable needs, then renders either ProductDetailScreen or
 * IconView with the index and the received composer.
 */
package com.telriza.app.shop;

import G0.j_2;
import I4.p_2;
import com.telriza.app.screens.IconViewsKt;
import com.telriza.app.screens.NavActions;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

// Recomposition callback; variant picks the composable and the argument's type.
public final class IndexedContentDispatcher implements p_2 {
    public final int variant;
    public final int index;
    /**
     * Its runtime type must match the variant, NavActions for 0 and j_2 for any other value, or
     * the cast in i throws ClassCastException.
     */
    public final Object argument;
    public final int changed;

    public IndexedContentDispatcher(Object argument, int index, int changed, int variant) {
        this.variant = variant;
        this.index = index;
        this.argument = argument;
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
                ShopProductScreenKt.ProductDetailScreen(this.index, (NavActions) this.argument, composer, flags);
                break;
            default:
                flags = p1_2.b(this.changed | 1);
                // IconView takes the flags before the argument and composer, an order unlike
                // ProductDetailScreen's.
                IconViewsKt.IconView(this.index, flags, (j_2) this.argument, composer);
                break;
        }
        return q_2.a;
    }
}
