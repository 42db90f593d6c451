/*
 * Captures the arguments of one showCouponSheet call, namely the coupon list, the selected coupon,
 * an amount and the dismiss and select callbacks, and re-issues that call with the composer given
 * to i.
 */
package com.telriza.app.shop;

import I4.a_2;
import I4.l_2;
import I4.p_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

import java.util.List;

public final class ListSelectHandler implements p_2{
    public final long amount;
    public final List coupons;
    public final a_2 onDismiss;
    public final l_2 onSelect;
    public final int changed;
    /**
     * Forwarded to showCouponSheet as stored, with no null check in this class.
     */
    public final MallCouponDto selectedCoupon;

    public ListSelectHandler(List coupons, MallCouponDto selectedCoupon, long amount, a_2 onDismiss, l_2 onSelect, int changed) {
        this.coupons = coupons;
        this.selectedCoupon = selectedCoupon;
        this.amount = amount;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object i(Object p1, Object p2) {
        k_2 composer = (k_2) p1;
        ((Number) p2).intValue();
        OrderConfirmScreenKt.showCouponSheet(this.coupons, this.selectedCoupon, this.amount, this.onDismiss, this.onSelect, composer, p1_2.b(this.changed | 1));
        return q_2.a;
    }
}
