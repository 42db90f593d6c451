/*
 * Keeps its BleTransport and the L$0, L$1, label and result fields. r stores the incoming value
 * and calls nextChunk with itself as the only argument.
 */
package com.telriza.app.rtk.transport;

@C4.e_2(
   c = "com.telriza.app.rtk.transport.BleTransport",
   f = "BleTransport.kt",
   l = {429},
   m = "nextChunk"
)
public final class NextChunkContinuation extends C4.c_2 {
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final BleTransport this$0;

   public NextChunkContinuation(BleTransport transport, C4.c_2 completion) {
      super(completion);
      this.this$0 = transport;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      // Only the top bit changes; for example, label 1 becomes 0x80000001.
      this.label |= 0x80000000;
      BleTransport transport = this.this$0;
      BleTransport.Companion companion = BleTransport.Companion;
      return transport.nextChunk(this);
   }
}
