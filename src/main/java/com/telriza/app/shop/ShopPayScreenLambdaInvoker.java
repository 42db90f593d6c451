/*
 * Holds one MallOrder, a Context, eight callbacks and a flag word. On i it forwards them all to
 * OrderComposablesKt.OrderItemCard with the given composer, so the card can be drawn again later
 * with the same inputs.
 */
package com.telriza.app.shop;

import android.content.Context;

public final class ShopPayScreenLambdaInvoker implements K4.p_2 {
    public final MallOrder o;
    public final Context $this_with;
    public final K4.a_2 itemRequest;
    public final K4.a_2 items;
    public final K4.a_2 itemId;
    public final K4.a_2 itemCount;
    public final K4.a_2 totalScore;
    public final K4.a_2 orderId;
    public final K4.a_2 itemViews;
    public final K4.a_2 item;
    public final int $changed;

    /**
     * Callbacks are stored in parameter order, function0 through function08, and OrderItemCard
     * receives them in that same order; the field names do not describe the slots they fill.
     */
    public ShopPayScreenLambdaInvoker(MallOrder mallOrder, Context context, K4.a_2 function0, K4.a_2 function02,
            K4.a_2 function03, K4.a_2 function04, K4.a_2 function05, K4.a_2 function06, K4.a_2 function07,
            K4.a_2 function08, int changed) {
        this.o = mallOrder;
        this.$this_with = context;
        this.itemRequest = function0;
        this.items = function02;
        this.itemId = function03;
        this.itemCount = function04;
        this.totalScore = function05;
        this.orderId = function06;
        this.itemViews = function07;
        this.item = function08;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object composerObject, Object changedObject) {
        t0.k_2 composer = (t0.k_2) composerObject;
        OrderComposablesKt.OrderItemCard(this.o, this.$this_with, this.itemRequest, this.items, this.itemId,
                this.itemCount, this.totalScore, this.orderId, this.itemViews, this.item, composer,
                I4.a_2.x(this.$changed | 1));
        return w4.q_2.a;
    }
}
