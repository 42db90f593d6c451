/*
 * Keeps its BleTransport plus label, result and L$0. When r is called, it re-enters enableNotify
 * with null for the first two arguments and itself as the last.
 */
package com.telriza.app.rtk.transport;

@C4.e_2(
   c = "com.telriza.app.rtk.transport.BleTransport",
   f = "BleTransport.kt",
   l = {233},
   m = "enableNotify"
)
public final class EnableNotifyContinuation extends C4.c_2 {
   Object L$0;
   int label;
   Object result;
   final BleTransport this$0;

   public EnableNotifyContinuation(BleTransport transport, C4.c_2 completion) {
      super(completion);
      this.this$0 = transport;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      // Sets only the top bit, leaving the lower bits as they were; for example, label 1 becomes
      // 0x80000001.
      this.label |= 0x80000000;
      BleTransport transport = this.this$0;
      BleTransport.Companion companion = BleTransport.Companion;
      return transport.enableNotify(null, null, this);
   }
}
