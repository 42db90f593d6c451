/*
 * Holds state for BleTransport.writerLoop. Because that method is static, r passes the transport
 * explicitly along with itself after setting the top bit of label.
 */
package com.telriza.app.rtk.transport;

@C4.e_2(
   c = "com.telriza.app.rtk.transport.BleTransport",
   f = "BleTransport.kt",
   l = {325, 326, 329, 337},
   m = "writerLoop"
)
public final class WriterLoopContinuation extends C4.c_2 {
   Object L$0;
   Object L$1;
   int label;
   Object result;
   final BleTransport this$0;

   public WriterLoopContinuation(BleTransport transport, C4.c_2 completion) {
      super(completion);
      this.this$0 = transport;
   }

   @Override
   public final Object r(Object result) {
      this.result = result;
      this.label |= 0x80000000;
      return BleTransport.writerLoop(this.this$0, this);
   }
}
