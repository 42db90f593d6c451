/*
 * Captures every argument of one OrderComposablesKt.OrderActions call and replays them, with the
 * composer passed to i, each time i is invoked.
 */
package com.telriza.app.shop;

import android.content.Context;

public final class ShopPayScreenInvoker implements K4.p_2 {
    public final int mode;
    public final Context $this_with;
    public final K4.a_2 itemId;
    public final K4.a_2 item;
    public final K4.a_2 pay;
    public final K4.a_2 payTab;
    public final K4.a_2 onClick;
    public final boolean total;
    public final K4.a_2 onRemove;
    public final K4.a_2 unitPrice;
    public final boolean $creating;
    public final K4.a_2 tab;
    /**
     * Two separate flag words; both go through I4.a_2.x before they reach OrderActions.
     */
    public final int $changed;
    public final int $changed1;

    public ShopPayScreenInvoker(int mode, Context context, K4.a_2 function0, K4.a_2 function02, K4.a_2 function03,
            K4.a_2 function04, K4.a_2 function05, boolean total, K4.a_2 function06, K4.a_2 function07,
            boolean creating, K4.a_2 function08, int changed, int changed1) {
        this.mode = mode;
        this.$this_with = context;
        this.itemId = function0;
        this.item = function02;
        this.pay = function03;
        this.payTab = function04;
        this.onClick = function05;
        this.total = total;
        this.onRemove = function06;
        this.unitPrice = function07;
        this.$creating = creating;
        this.tab = function08;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object i(Object composerObject, Object changedObject) {
        t0.k_2 composer = (t0.k_2) composerObject;
        // Only the first flag word has its lowest bit set before conversion; $changed1 is
        // converted as stored.
        int flags = I4.a_2.x(this.$changed | 1);
        int flags1 = I4.a_2.x(this.$changed1);
        // Arguments are forwarded in constructor order. Adding or reordering a parameter of
        // OrderActions needs the same change to the fields and to the constructor here.
        OrderComposablesKt.OrderActions(this.mode, this.$this_with, this.itemId, this.item, this.pay, this.payTab,
                this.onClick, this.total, this.onRemove, this.unitPrice, this.$creating, this.tab, composer, flags,
                flags1);
        return w4.q_2.a;
    }
}
