/*
 * Carries detectDiffSource's state across suspensions in one long and two object slots, a step
 * label and the last result, and resuming re-enters that method through its accessor.
 */
package com.telriza.app.rtk.session;

// Continuation state for RtkSession.detectDiffSource.
@A4.f_2(
   c = "com.telriza.app.rtk.session.RtkSession",
   f = "RtkSession.kt",
   l = {189, 196, 199, 206},
   m = "detectDiffSource"
)
public final class DetectDiffSourceContinuation extends A4.d_2 {
   long J$0;
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final RtkSession this$0;

   public DetectDiffSourceContinuation(RtkSession session, A4.d_2 completion) {
      super(completion);
      this.this$0 = session;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      // ORing in Integer.MIN_VALUE sets only the sign bit, so a label of 2 becomes 0x80000002 and
      // its step number in the low bits survives.
      this.label |= Integer.MIN_VALUE;
      return RtkSession.access$detectDiffSource(this.this$0, this);
   }
}
