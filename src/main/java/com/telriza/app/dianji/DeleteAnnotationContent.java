/*
 * Draws one line asking whether to delete this annotation, at size 16 with weight h in the ink
 * colour, unless the composer lets this pass be skipped.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.AppPalette;

public final class DeleteAnnotationContent implements I4.p_2 {
   public static final DeleteAnnotationContent INSTANCE = new DeleteAnnotationContent();

   @Override
   public final Object i(Object p1, Object p2) {
      u0.k_2 composer = (u0.k_2)p1;
      // Low two bits equal to 2, together with C() returning true, lead to e() and nothing is
      // drawn.
      if ((((Number)p2).intValue() & 3) == 2 && composer.C()) {
         composer.e();
      } else {
         long fontSize = A1.u_2.o(16);
         text.font.B_2 weight = text.font.B_2.h;
         long color = AppPalette.getInk();
         String text = "删除这条批注?";
         r0.x2_2.b(text, null, color, fontSize, null, weight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
      }

      return u4.q_2.a;
   }
}
