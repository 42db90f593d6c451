/*
 * Carries watchDeviceDiff's state across suspensions in one object slot, a step label and the last
 * result; resuming records the result and calls watchDeviceDiff again.
 */
package com.telriza.app.rtk.session;

// Continuation state for RtkSession.watchDeviceDiff.
@A4.f_2(
   c = "com.telriza.app.rtk.session.RtkSession",
   f = "RtkSession.kt",
   l = {263, 265},
   m = "watchDeviceDiff"
)
public final class WatchDeviceDiffContinuation extends A4.d_2 {
   Object L$0;
   int label;
   Object result;
   final RtkSession this$0;

   public WatchDeviceDiffContinuation(RtkSession session, A4.d_2 completion) {
      super(completion);
      this.this$0 = session;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      // Only the sign bit is set, so the step number kept in the low bits of label survives.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.watchDeviceDiff(this);
   }
}
