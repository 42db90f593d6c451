/*
 * Keeps its BleTransport and the I$0–I$2, L$0–L$2, label and result fields. When r is called, it
 * stores the value and re-enters negotiateMtu with null and itself.
 */
package com.telriza.app.rtk.transport;

@C4.e_2(
   c = "com.telriza.app.rtk.transport.BleTransport",
   f = "BleTransport.kt",
   l = {248, 259},
   m = "negotiateMtu"
)
public final class NegotiateMtuContinuation extends C4.c_2 {
   int I$0;
   int I$1;
   int I$2;
   Object L$0;
   Object L$1;
   Object L$2;
   int label;
   Object result;
   final BleTransport this$0;

   public NegotiateMtuContinuation(BleTransport transport, C4.c_2 completion) {
      super(completion);
      this.this$0 = transport;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      // Sets only the sign bit; for example, label 2 becomes 0x80000002.
      this.label |= 0x80000000;
      BleTransport transport = this.this$0;
      BleTransport.Companion companion = BleTransport.Companion;
      return transport.negotiateMtu(null, this);
   }
}
