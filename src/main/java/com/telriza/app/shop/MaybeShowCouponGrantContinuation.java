/*
 * Records a resumption result and re-enters PaymentScreens.refreshMembership, passing null as the
 * first argument and itself as the second.
 */
package com.telriza.app.shop;

@C4.e_2(c = "com.telriza.app.shop.ShopPayScreenKt", f = "ShopPayScreen.kt", l = 63, m = "maybeShowCouponGrant")
public final class MaybeShowCouponGrantContinuation extends C4.c_2 {
    int label;
    Object result;

    public MaybeShowCouponGrantContinuation(A4.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entry and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return PaymentScreens.refreshMembership(null, this);
    }
}
