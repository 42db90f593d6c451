/*
 * Resume object for V4ScreensMemberKt.MemberCenterScreen$reloadCoupon. It keeps one saved
 * argument, the resume label and the last result, and on resume it re-enters that function with
 * this object in the last position.
 */
package com.telriza.app.screens;

@A4.f_2(c = "com.telriza.app.v4.V4ScreensMemberKt", f = "V4ScreensMember.kt", l = {201}, m = "MemberCenterScreen$reloadCoupon")
public final class ReloadCouponContinuation extends A4.d_2 {
    Object savedArg0;
    int label;
    Object result;

    public ReloadCouponContinuation(y4.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Flag the resumed call before re-entering the suspend function.
        this.label |= 0x80000000;
        // Both ordinary arguments are null here, so after resuming the function relies on
        // savedArg0 and result rather than its parameters.
        return V4ScreensMemberKt.MemberCenterScreen$reloadCoupon(null, null, this);
    }
}
