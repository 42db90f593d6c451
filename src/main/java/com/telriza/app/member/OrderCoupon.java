/*
 * Immutable coupon record holding an id, an origin amount and a double discount. The only
 * constructor gives id 0, origin 0 and discount 1.0, so every instance built here equals every
 * other.
 */
package com.telriza.app.member;

// 订单优惠券
public final class OrderCoupon {

    private final long couponId;

    private final int originFen;

    private final double discount;

    public OrderCoupon() {
        this.couponId = 0L;
        this.originFen = 0;
        this.discount = 1.0;
    }

    // ── 生成 equals / hashCode / toString ──

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof OrderCoupon other)) return false;
        if (couponId != other.couponId) return false;
        if (originFen != other.originFen) return false;
        // Double.compare treats NaN as equal to itself and 0.0 as unequal to -0.0, which keeps
        // equals consistent with Double.hashCode.
        return java.lang.Double.compare(discount, other.discount) == 0;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier fold over the three fields, in field order.
        int result = java.lang.Long.hashCode(couponId);
        result = 31 * result + java.lang.Integer.hashCode(originFen);
        result = 31 * result + java.lang.Double.hashCode(discount);
        return result;
    }

    @Override
    public String toString() {
        return "MOrderCoupon(couponId=" + couponId + ", originFen=" + originFen + ", discount=" + discount + ")";
    }
}
