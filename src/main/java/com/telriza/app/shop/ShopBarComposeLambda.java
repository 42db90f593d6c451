/*
 * Renders one product card, through ShopHomeScreenKt.showProductTile when kind is 0 and through
 * ShopSearchScreenKt.ProductCard otherwise. It passes the stored model and action, the composer
 * cast from the first argument, and I4.a_2.x of changed with bit 0 set.
 */
package com.telriza.app.shop;

public final class ShopBarComposeLambda implements K4.p_2 {
    public final int kind;
    public final ShopProductCard model;
    public final K4.a_2 action;
    public final int changed;

    public ShopBarComposeLambda(ShopProductCard model, K4.a_2 action, int changed, int kind) {
        this.kind = kind;
        this.model = model;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object i(Object o, Object o1) {
        int kindValue = this.kind;
        t0.k_2 composer = (t0.k_2) o;
        ((Integer) o1).intValue();
        switch (kindValue) {
            case 0: {
                int x = I4.a_2.x(changed | 1);
                ShopHomeScreenKt.showProductTile(model, action, composer, x);
                return w4.q_2.a;
            }
            default: {
                int x = I4.a_2.x(changed | 1);
                ShopSearchScreenKt.ProductCard(model, action, composer, x);
                return w4.q_2.a;
            }
        }
    }
}
