package com.telriza.app.screens;

@A4.f_2(c = "com.telriza.app.v4.V4ScreensMemberKt", f = "V4ScreensMember.kt", l = 685, m = "CouponListScreen$reload")
public final class CouponListReloadContinuation extends A4.d_2 {
    Object L$0;
    int label;
    Object result;

    public CouponListReloadContinuation(y4.d_2 continuation) {
        super(continuation);
    }

    /**
     * result is stored before re-entering, so loadMemberList can read it from this object.
     */
    @Override
    public final Object r(Object result) {
        this.result = result;
        // Sets the top bit of label and leaves the lower bits as they were.
        this.label |= Integer.MIN_VALUE;
        return MemberCardKt.loadMemberList(null, null, this);
    }
}
