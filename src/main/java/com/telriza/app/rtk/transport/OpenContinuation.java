/*
 * Holds state for BleTransport.open. Because it extends C4.c_2, the parameter type of
 * Transport.open, r can pass itself straight back into open after storing the result.
 */
package com.telriza.app.rtk.transport;

@C4.e_2(
   c = "com.telriza.app.rtk.transport.BleTransport",
   f = "BleTransport.kt",
   l = {167, 172, 173},
   m = "open"
)
public final class OpenContinuation extends C4.c_2 {
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final BleTransport this$0;

   public OpenContinuation(BleTransport transport, C4.c_2 completion) {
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
