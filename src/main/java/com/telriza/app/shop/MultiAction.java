/*
 * Renders one of three composables from two untyped slots when i is called with a composer. Kind 0
 * is a shop item card, 1 a home button and any other kind a compass pair of two YaoLine values.
 * The lowest bit of changed is set and the result passes through u0.p1_2.b in every case.
 */
package com.telriza.app.shop;

import com.telriza.app.luopanapi.YaoLine;
import com.telriza.app.screens.PaipanScreenKt;
import com.telriza.app.screens.SurveyScreens;

public final class MultiAction implements I4.p_2 {
   // Selects which composable is invoked.
   public final int kind;
   public final Object first;
   public final Object second;
   public final int changed;

   public MultiAction(int changed, int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   /**
    * Kind 1 stores the modifier in first and the click action in second, the reverse of the
    * argument order, to match case 1's casts.
    */
   public MultiAction(I4.a_2 onClick, G0.j_2 modifier, int changed) {
      this.kind = 1;
      this.second = onClick;
      this.first = modifier;
      this.changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      int selected = this.kind;
      u0.k_2 composer = (u0.k_2) o;
      ((Number) o1).intValue();
      switch (selected) {
      case 0:
         ShopProductCard card = (ShopProductCard) this.first;
         I4.a_2 onClick = (I4.a_2) this.second;
         ShopComposables.ShopItem(card, onClick, composer, u0.p1_2.b(this.changed | 1));
         return u4.q_2.a;
      case 1:
         int buttonFlags = u0.p1_2.b(this.changed | 1);
         I4.a_2 onHome = (I4.a_2) this.second;
         G0.j_2 modifier = (G0.j_2) this.first;
         // HomeButton takes the flags first, then the modifier, the action and the composer,
         // unlike the other cases, where the flags come after the composer.
         SurveyScreens.HomeButton(buttonFlags, modifier, onHome, composer);
         return u4.q_2.a;
      default:
         // The default case needs both slots to hold YaoLine values, first as the upper line and
         // second as the lower.
         YaoLine upper = (YaoLine) this.first;
         YaoLine lower = (YaoLine) this.second;
         int pairFlags = u0.p1_2.b(this.changed | 1);
         PaipanScreenKt.renderCompassPair(upper, lower, composer, pairFlags);
         return u4.q_2.a;
      }
   }
}
