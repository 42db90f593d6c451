/*
 * Keeps its BleTransport and the L$0, label and result fields. When r is called, it re-enters
 * writeOne with null for the first three arguments and itself last.
 */
package com.telriza.app.rtk.transport;

@C4.e_2(
   c = "com.telriza.app.rtk.transport.BleTransport",
   f = "BleTransport.kt",
   l = {360},
   m = "writeOne"
)
public final class WriteOneContinuation extends C4.c_2 {
   Object L$0;
   int label;
   Object result;
   final BleTransport this$0;

   public WriteOneContinuation(BleTransport transport, C4.c_2 completion) {
      super(completion);
      this.this$0 = transport;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      BleTransport transport = this.this$0;
      BleTransport.Companion companion = BleTransport.Companion;
      return transport.writeOne(null, null, null, this);
   }
}
