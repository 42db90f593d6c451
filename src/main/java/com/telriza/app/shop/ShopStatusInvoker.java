/*
 * Captures an order state and two booleans. When invoked, it draws ShopOrderKt.OrderStatusSection
 * with them and the given composer, using the stored flag word with its lowest bit set and
 * converted by I4.a_2.x.
 */
package com.telriza.app.shop;

public final class ShopStatusInvoker implements K4.p_2 {
    public final ShopOrderState state;
    public final boolean enabled;
    public final boolean selected;
    public final int changed;

    public ShopStatusInvoker(ShopOrderState state, boolean enabled, boolean selected, int changed) {
        this.state = state;
        this.enabled = enabled;
        this.selected = selected;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerObject, Object changedObject) {
        t0.k_2 composer = (t0.k_2) composerObject;
        int flags = I4.a_2.x(this.changed | 1);
        ShopOrderKt.OrderStatusSection(this.state, this.enabled, this.selected, composer, flags);
        return w4.q_2.a;
    }
}
