/*
 * Keeps its SppTransport and three L$ fields. r re-enters the static readLoop, passing the
 * transport explicitly, null as the second argument and itself last.
 */
package com.telriza.app.rtk.transport;

@C4.e_2(
   c = "com.telriza.app.rtk.transport.SppTransport",
   f = "SppTransport.kt",
   l = {124},
   m = "readLoop"
)
public final class SppReadLoopContinuation extends C4.c_2 {
   Object L$0;
   Object L$1;
   Object L$2;
   int label;
   Object result;
   final SppTransport this$0;

   public SppReadLoopContinuation(SppTransport transport, C4.c_2 completion) {
      super(completion);
      this.this$0 = transport;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return SppTransport.readLoop(this.this$0, null, this);
   }
}
