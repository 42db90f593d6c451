/*
 * Suspended state for ShopPayScreenKt.maybeShowCouponGrant: the resumed value and a label.
 */
package com.telriza.app.shop;

@A4.f_2(c = "com.telriza.app.shop.ShopPayScreenKt", f = "ShopPayScreen.kt", l = {63}, m = "maybeShowCouponGrant")
public final class ShopCouponContinuation extends A4.d_2 {
    int label;
    Object result;

    public ShopCouponContinuation() {
        super(null);
        // Always ends in throw null, which raises NullPointerException. Instances come only from
        // the y4.d_2 constructor.
        throw null;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters maybeShowCouponGrant with null as its first argument and this object, after
        // the top bit of label has marked the call as a resume.
        return ShopPayScreenKt.maybeShowCouponGrant(null, this);
    }

    public ShopCouponContinuation(y4.d_2 continuation) {
        super(continuation);
    }
}
