/*
 * Calls r0.b0_2.a.a with the value of the device-expanded state, read again on each run of i,
 * unless the skip path is taken.
 */
package com.telriza.app.ui;

import u0.n0_2;

public final class DeviceExpandedContent implements I4.p_2 {
   final n0_2<Boolean> $deviceExpanded$delegate;

   public DeviceExpandedContent(final n0_2<Boolean> $deviceExpanded$delegate) {
      this.$deviceExpanded$delegate = $deviceExpanded$delegate;
   }

   @Override
   public final Object i(Object var1, Object var2) {
      u0.k_2 $composer = (u0.k_2) var1;
      // Skip the group when nothing changed and skipping is allowed
      if ((((Number) var2).intValue() & 3) == 2 && $composer.C()) {
         $composer.e();
      } else {
         r0.b0_2.a.a(this.$deviceExpanded$delegate.getValue().booleanValue(), null, $composer, 0);
      }
      return u4.q_2.a;
   }
}
