/*
 * Stores the arguments of an OrderConfirmScreenKt.CouponSheet call, namely a list, a
 * MallCouponDto, a selected id and two callbacks. It repeats that call with the composer passed to
 * i.
 */
package com.telriza.app.shop;

import java.util.List;

public final class ListComposable implements K4.p_2 {
    public final List $item;
    public final MallCouponDto $itemState;
    public final long $selectedId;
    public final K4.a_2 $onSelect;
    public final K4.l_2 $items;
    public final int $$changed;

    /**
     * The list goes into $item and the MallCouponDto into $itemState, despite the field names.
     * CouponSheet receives them back as its first two arguments in that order.
     */
    public ListComposable(List list, MallCouponDto mallCouponDto, long selectedId, K4.a_2 onSelect, K4.l_2 items, int changed) {
        this.$item = list;
        this.$itemState = mallCouponDto;
        this.$selectedId = selectedId;
        this.$onSelect = onSelect;
        this.$items = items;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object o, Object o1) {
        t0.k_2 composer = (t0.k_2) o;
        ((Integer) o1).intValue();
        // Sets bit 0 of the stored changed bits before they pass through I4.a_2.x into
        // CouponSheet.
        int flags = I4.a_2.x(this.$$changed | 1);
        OrderConfirmScreenKt.CouponSheet(this.$item, this.$itemState, this.$selectedId, this.$onSelect, this.$items, composer, flags);
        return w4.q_2.a;
    }
}
