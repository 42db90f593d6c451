/*
 * Composable lambda that redraws OrderTrackingScreenKt.OrderItemCard for one stored
 * MallTrackingNode, using the stored showBadge and compact flags.
 */
package com.telriza.app.shop;

public final class ShopBoundAction implements I4.p_2 {
    public final int $$changed;
    public final boolean $compact;
    public final MallTrackingNode $node;
    public final boolean $showBadge;

    public ShopBoundAction(MallTrackingNode mallTrackingNode, boolean showBadge, boolean compact, int changed) {
        this.$node = mallTrackingNode;
        this.$showBadge = showBadge;
        this.$compact = compact;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        u0.k_2 composer = (u0.k_2) composerObj;
        ((Integer) changedObj).intValue();
        // Passes on the stored $$changed with its lowest bit set, through u0.p1_2.b, together with
        // the node and both flags as stored.
        int changed = u0.p1_2.b(this.$$changed | 1);
        OrderTrackingScreenKt.OrderItemCard(this.$node, this.$showBadge, this.$compact, composer, changed);
        return u4.q_2.a;
    }
}
