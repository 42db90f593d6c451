/*
 * Carries startCors's state across suspensions in two object slots, a step label and the last
 * result; resuming records the result and calls startCors again.
 */
package com.telriza.app.rtk.session;

// Continuation state for RtkSession.startCors.
@A4.f_2(
   c = "com.telriza.app.rtk.session.RtkSession",
   f = "RtkSession.kt",
   l = {292},
   m = "startCors"
)
public final class StartCorsContinuation extends A4.d_2 {
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final RtkSession this$0;

   public StartCorsContinuation(RtkSession session, A4.d_2 completion) {
      super(completion);
      this.this$0 = session;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      // Only the sign bit is set, so the step number kept in the low bits of label survives.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.startCors(null, this);
   }
}
