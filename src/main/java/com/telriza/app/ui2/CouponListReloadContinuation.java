/*
 * Stores the result and label used when r re-enters MemberCatalog.loadMemberInfo. That method
 * receives this object as its last argument and null for the others.
 */
package com.telriza.app.ui2;

@C4.e_2(c = "com.telriza.app.v4.V4ScreensMemberKt", f = "V4ScreensMember.kt", l = 691, m = "CouponListScreen$reload")
public final class CouponListReloadContinuation extends C4.c_2 {
  Object L$0;
  int label;
  Object result;

  // Unused constructor; always fails.
  public CouponListReloadContinuation() {
    super(null);
    throw null;
  }

  @Override
  public final Object r(Object result) {
    this.result = result;
    // The sign bit of label is set before re-entering, and its other bits are kept.
    label |= Integer.MIN_VALUE;
    return MemberCatalog.loadMemberInfo(null, null, this);
  }

  public CouponListReloadContinuation(A4.d_2 completion) {
    super(completion);
  }
}
