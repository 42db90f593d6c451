/*
 * Stores the result, label and saved slots used when r re-enters MemberCatalog.pollPaymentStatus.
 * Each call of r records the result, sets the sign bit of label, and calls that method again with
 * this object last and null for the first three arguments.
 */
package com.telriza.app.ui2;

@C4.e_2(c = "com.telriza.app.v4.V4ScreensMemberKt", f = "V4ScreensMember.kt", l = {232, 233}, m = "MemberCenterScreen$pollPaid")
public final class MemberCenterPollContinuation extends C4.c_2 {
  int I$0;
  int I$1;
  Object L$0;
  Object L$1;
  Object L$2;
  int label;
  Object result;

  // Unused constructor; always fails.
  public MemberCenterPollContinuation() {
    super(null);
    throw null;
  }

  @Override
  public final Object r(Object result) {
    this.result = result;
    label |= Integer.MIN_VALUE;
    return MemberCatalog.pollPaymentStatus(null, null, null, this);
  }

  public MemberCenterPollContinuation(A4.d_2 completion) {
    super(completion);
  }
}
