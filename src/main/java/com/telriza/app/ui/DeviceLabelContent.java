/*
 * Passes x2_2.b the text built by C3.a_2.h from the device name, a separator, the address and a
 * closing parenthesis, plus u0.k_2 from the first argument of i. Everything else is left as null,
 * zero or false, with 131070 as the final mask argument.
 */
package com.telriza.app.ui;

import r0.x2_2;

public final class DeviceLabelContent implements I4.p_2 {
   final DeviceItem $device;

   public DeviceLabelContent(final DeviceItem $device) {
      this.$device = $device;
   }

   @Override
   public final Object i(Object var1, Object var2) {
      u0.k_2 $composer = (u0.k_2) var1;
      // Skip the group when nothing changed and skipping is allowed
      if ((((Number) var2).intValue() & 3) == 2 && $composer.C()) {
         $composer.e();
      } else {
         x2_2.b(C3.a_2.h(this.$device.getName(), "  (", this.$device.getAddress(), ")"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
               0, 0, null, null, $composer, 0, 0, 131070);
      }
      return u4.q_2.a;
   }
}
