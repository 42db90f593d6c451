/*
 * Composable lambda that draws either a membership order card or the pay method sheet, depending
 * on which constructor built it.
 */
package com.telriza.app.shop;

import com.telriza.app.member.MembershipOrder;
import com.telriza.app.screens.NavActions;

public final class ShopMemberAction implements I4.p_2 {
    public final int kind;
    public final int $$changed;
    /**
     * Holds the MembershipOrder for kind 0 and the title String for kind 1. payload likewise holds
     * the NavActions or the onSelect callback.
     */
    public final Object $nav;
    public final I4.a_2 action;
    public final Object payload;

    public ShopMemberAction(int changed, I4.a_2 action, I4.l_2 onSelect, String title) {
        this.kind = 1;
        this.$nav = title;
        this.action = action;
        this.payload = onSelect;
        this.$$changed = changed;
    }

    public ShopMemberAction(MembershipOrder membershipOrder, NavActions navActions, I4.a_2 action, int changed) {
        this.kind = 0;
        this.$nav = membershipOrder;
        this.payload = navActions;
        this.action = action;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        int kind = this.kind;
        u0.k_2 composer = (u0.k_2) composerObj;
        ((Integer) changedObj).intValue();
        // Kind 0 draws MyOrdersScreenKt.OrderCard. Any other kind draws
        // ShopPayScreenKt.PayMethodSheet, which takes changed first. Both pass $$changed with its
        // lowest bit set, through u0.p1_2.b.
        switch (kind) {
            case 0: {
                int changed = u0.p1_2.b(this.$$changed | 1);
                MyOrdersScreenKt.OrderCard((MembershipOrder) this.$nav, (NavActions) this.payload, this.action, composer, changed);
                return u4.q_2.a;
            }
            default: {
                int changed = u0.p1_2.b(this.$$changed | 1);
                String str = (String) this.$nav;
                ShopPayScreenKt.PayMethodSheet(changed, this.action, (I4.l_2) this.payload, str, composer);
                return u4.q_2.a;
            }
        }
    }
}
