/*
 * Defers a call to one of two composables until it is invoked with a composer and a Number. Kind 0
 * renders ShopComposables.SectionHeader and any other kind renders QiAnalysisKt.CardContainer,
 * both with the stored action.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.QiAnalysisKt;

public final class DelayedCall implements I4.p_2 {
   // Selects which composable is invoked.
   public final int kind;
   public final I4.a_2 action;
   public final int changed;

   public DelayedCall(int changed, int kind, I4.a_2 action) {
      this.kind = kind;
      this.action = action;
      this.changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      int selected = this.kind;
      u0.k_2 composer = (u0.k_2) o;
      ((Number) o1).intValue();
      switch (selected) {
      case 0:
         // The stored changed value gets its lowest bit set before it passes through u0.p1_2.b;
         // for example, changed 4 becomes 5 and changed 5 stays 5.
         int headerFlags = u0.p1_2.b(this.changed | 1);
         ShopComposables.SectionHeader(this.action, composer, headerFlags);
         return u4.q_2.a;
      default:
         int cardFlags = u0.p1_2.b(this.changed | 1);
         QiAnalysisKt.CardContainer(this.action, composer, cardFlags);
         return u4.q_2.a;
      }
   }
}
