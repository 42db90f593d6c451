/*
 * Bound to one UsbSerialTransport and one UsbPermissionReceiver. Calling b detaches that receiver
 * from the transport's Context, whatever argument is passed in.
 */
package com.telriza.app.rtk.transport;

/**
 * Unregisters the USB permission receiver when invoked; a failure to unregister is ignored.
 */
public final class UnregisterReceiverCallback implements K4.l_2 {
   final UsbPermissionReceiver $receiver;
   final UsbSerialTransport this$0;

   public UnregisterReceiverCallback(UsbSerialTransport transport, UsbPermissionReceiver receiver) {
      this.this$0 = transport;
      this.$receiver = receiver;
   }

   @Override
   public final Object b(Object o) {
      Throwable cause = (Throwable) o;
      UsbSerialTransport transport = this.this$0;
      UsbPermissionReceiver receiver = this.$receiver;
      try {
         // Context.unregisterReceiver throws IllegalArgumentException if the receiver is not
         // registered, for example on a second call, and the catch below takes it.
         UsbSerialTransport.getContext(transport).unregisterReceiver(receiver);
         w4.q_2 unit = w4.q_2.a;
      } catch (Throwable e) {
         w4.m_2.a(e);
      }

      // Returns w4.q_2.a whether or not the unregister threw.
      return w4.q_2.a;
   }
}
