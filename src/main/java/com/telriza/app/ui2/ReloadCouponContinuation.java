/*
 * Holds the state of a suspended member-catalog load: the resume result, a label and a saved
 * value. On resume it calls MemberCatalog.loadAvailableItem again with itself as the continuation.
 */
package com.telriza.app.ui2;

@C4.e_2(c = "com.telriza.app.v4.V4ScreensMemberKt", f = "V4ScreensMember.kt", l = 201, m = "MemberCenterScreen$reloadCoupon")
public final class ReloadCouponContinuation extends C4.c_2 {
    int label;
    Object result;
    Object savedState;

    public ReloadCouponContinuation() {
        super(null);
        // Not meant to be used; always fails.
        throw null;
    }

    @Override
    public final Object r(Object $result) {
        this.result = $result;
        // Sets only the sign bit and leaves the low bits of label unchanged before this object is
        // passed back in.
        this.label |= Integer.MIN_VALUE;
        return MemberCatalog.loadAvailableItem(null, null, this);
    }

    public ReloadCouponContinuation(A4.d_2 completion) {
        super(completion);
    }
}
