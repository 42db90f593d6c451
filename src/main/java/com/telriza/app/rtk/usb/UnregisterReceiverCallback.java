/*
 * When invoked with a Throwable or null, removes the transport's permission receiver from its
 * Android context and returns q_2.a whether or not that removal succeeded.
 */
package com.telriza.app.rtk.usb;

import I4.l_2;

import u4.q_2;

public final class UnregisterReceiverCallback implements l_2 {
   final UsbSerialTransport this$0;
   final UsbPermissionReceiver $receiver;

   public UnregisterReceiverCallback(UsbSerialTransport transport, UsbPermissionReceiver receiver) {
      this.this$0 = transport;
      this.$receiver = receiver;
   }

   @Override
   public final Object b(Object o) {
      // The cast means a non-Throwable argument throws ClassCastException before any unregistering
      // happens.
      Throwable cause = (Throwable)o;
      UsbSerialTransport transport = this.this$0;
      UsbPermissionReceiver receiver = this.$receiver;

      // Unregistering may fail if the receiver is already gone; the failure is swallowed.
      try {
         // Android throws IllegalArgumentException here if the receiver is not registered.
         UsbSerialTransport.getContext(transport).unregisterReceiver(receiver);
         q_2 unit = q_2.a;
      } catch (Throwable error) {
         u4.l_2.a(error);
      }

      return q_2.a;
   }
}
