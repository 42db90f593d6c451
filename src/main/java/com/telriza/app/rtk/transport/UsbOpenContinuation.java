/*
 * Holds state for UsbSerialTransport.open. Because it extends C4.c_2, r can pass itself back into
 * open after storing the result and setting the top label bit.
 */
package com.telriza.app.rtk.transport;

@C4.e_2(
   c = "com.telriza.app.rtk.transport.UsbSerialTransport",
   f = "UsbSerialTransport.kt",
   l = {48},
   m = "open"
)
public final class UsbOpenContinuation extends C4.c_2 {
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final UsbSerialTransport this$0;

   public UsbOpenContinuation(UsbSerialTransport transport, C4.c_2 completion) {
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
