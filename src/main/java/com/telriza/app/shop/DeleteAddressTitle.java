/*
 * Draws the fixed string held in title through r0.x2_2.b, with weight text.font.B_2.h, the
 * AppPalette INK colour and the size from A1.u_2.o(16).
 */
package com.telriza.app.shop;

import com.telriza.app.screens.AppPalette;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteAddressTitle implements Function2 {
   final String title = "删除收货地址";

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      u0.k_2 composer = (u0.k_2)composerArg;
      // If changedArg & 3 is 2 and composer.C() is true, only composer.e() runs and the title is
      // not drawn.
      if ((((Number)changedArg).intValue() & 3) == 2 && composer.C()) {
         composer.e();
      } else {
         long fontSize = A1.u_2.o(16);
         text.font.B_2 fontWeight = text.font.B_2.h;
         AppPalette.INSTANCE.getClass();
         long color = AppPalette.getINK();
         r0.x2_2.b(this.title, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
      }

      return Unit.INSTANCE;
   }
}
