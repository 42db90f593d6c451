/*
 * Draws a short note in the secondary ink colour saying that deletion cannot be undone. It uses
 * size 13 with 19 in the extra size slot, and it skips drawing under the same bit-and-C() test as
 * the other prompt texts.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.AppPalette;

public final class DeleteIrreversibleContent implements I4.p_2 {
   public static final DeleteIrreversibleContent INSTANCE = new DeleteIrreversibleContent();

   @Override
   public final Object i(Object p1, Object p2) {
      u0.k_2 composer = (u0.k_2)p1;
      if ((((Number)p2).intValue() & 3) == 2 && composer.C()) {
         composer.e();
      } else {
         long fontSize = A1.u_2.o(13);
         long color = AppPalette.getInk2();
         String text = "删除后无法恢复。";
         r0.x2_2.b(text, null, color, fontSize, null, null, null, 0L, null, null, A1.u_2.o(19), 0, false, 0, 0, null, null, composer, 3462, 6, 130034);
      }

      return u4.q_2.a;
   }
}
