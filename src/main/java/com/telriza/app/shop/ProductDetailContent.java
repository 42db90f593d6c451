/*
 * Keeps a product id, a navigator and a changed value, and on each call to i renders
 * ProductDetailScreen with them and the supplied composer, passing changed with its lowest bit
 * set.
 */
package com.telriza.app.shop;

import I4.p_2;
import com.telriza.app.screens.NavActions;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ProductDetailContent implements p_2 {
    public final int productId;
    public final NavActions navigator;
    public final int changed;

    /**
     * changed comes second, between productId and navigator.
     */
    public ProductDetailContent(int productId, int changed, NavActions navigator) {
        this.productId = productId;
        this.navigator = navigator;
        this.changed = changed;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        k_2 composer = (k_2) p1;
        ((Number) p2).intValue();
        ShopProductScreenKt.ProductDetailScreen(this.productId, this.navigator, composer, p1_2.b(this.changed | 1));
        return q_2.a;
    }
}
