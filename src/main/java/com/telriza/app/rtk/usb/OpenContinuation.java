/*
 * Carries UsbSerialTransport.open's state across suspensions in two object slots, a step label and
 * the last result; resuming records the result and calls open again.
 */
package com.telriza.app.rtk.usb;

// Continuation state for UsbSerialTransport.open.
@A4.f_2(
   c = "com.telriza.app.rtk.usb.UsbSerialTransport",
   f = "UsbSerialTransport.kt",
   l = {62},
   m = "open"
)
public final class OpenContinuation extends A4.d_2 {
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final UsbSerialTransport this$0;

   public OpenContinuation(UsbSerialTransport transport, A4.d_2 completion) {
      super(completion);
      this.this$0 = transport;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      // Only the sign bit is set, so the step number kept in the low bits of label survives.
      this.label |= Integer.MIN_VALUE;
      return this.this$0.open(this);
   }
}
