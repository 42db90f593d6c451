/*
 * Captures one ShopActionItem call, with its title, subtitle, optional icon resource, enabled flag
 * and click callback, and repeats it with the composer passed to i. The lowest bit of changed is
 * set, while defaults passes through as stored.
 */
package com.telriza.app.shop;

import I4.a_2;
import I4.p_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ShopInputHandler implements p_2{
    public final String title;
    public final String subtitle;
    /**
     * A boxed Integer, so it can hold null; it is handed to ShopActionItem as stored.
     */
    public final Integer iconRes;
    public final boolean enabled;
    public final a_2 onClick;
    public final int changed;
    public final int defaults;

    public ShopInputHandler(String title, String subtitle, Integer iconRes, boolean enabled, a_2 onClick, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.iconRes = iconRes;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        k_2 composer = (k_2) p1;
        ((Number) p2).intValue();
        ShopProductScreenKt.ShopActionItem(this.title, this.subtitle, this.iconRes, this.enabled, this.onClick, composer, p1_2.b(this.changed | 1), this.defaults);
        return q_2.a;
    }
}
