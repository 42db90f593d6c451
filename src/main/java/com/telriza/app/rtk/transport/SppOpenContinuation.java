/*
 * Holds state for SppTransport.open. It extends C4.c_2, so r can hand itself back to open after
 * storing the result and setting the top label bit.
 */
package com.telriza.app.rtk.transport;

@C4.e_2(
   c = "com.telriza.app.rtk.transport.SppTransport",
   f = "SppTransport.kt",
   l = {50},
   m = "open"
)
public final class SppOpenContinuation extends C4.c_2 {
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final SppTransport this$0;

   public SppOpenContinuation(SppTransport transport, C4.c_2 completion) {
      super(completion);
      this.this$0 = transport;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return this.this$0.open(this);
   }
}
