/*
 * Holds the arguments for one of four composables and renders it when i is called with a composer.
 * Each constructor fixes kind (0 invoice info form, 1 top bar icon button, 2 delete-project
 * dialog, 3 input field) and places its arguments into shared untyped fields. i casts those fields
 * back to the types that kind expects. A field therefore means something different per kind, and a
 * value stored through one constructor must be read by the matching case.
 */
package com.telriza.app.shop;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.screens.ProfileScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

public final class DispatchLambda implements I4.p_2 {
   public final Object primary;
   public final int number;
   public final Object secondary;
   public final u4.c_2 callback;
   public final int bits;
   // Selects which composable is invoked.
   public final int kind;

   /**
    * Kind 2: number holds the building index and bits holds changed, which is the reverse of kinds
    * 0 and 1.
    */
   public DispatchLambda(BuildingDto building, int index, I4.a_2 firstAction, I4.a_2 secondAction, int changed) {
      this.kind = 2;
      this.primary = building;
      this.number = index;
      this.secondary = firstAction;
      this.callback = secondAction;
      this.bits = changed;
   }

   /**
    * Kind 0: number holds changed and bits holds defaults, and the callback takes one argument.
    */
   public DispatchLambda(InvoiceInfo info, String text, I4.l_2 onChange, int changed, int defaults) {
      this.kind = 0;
      this.primary = info;
      this.secondary = text;
      this.callback = onChange;
      this.number = changed;
      this.bits = defaults;
   }

   /**
    * Kind 3: primary holds the hint string and number holds the length limit, so only bits carries
    * changed.
    */
   public DispatchLambda(String value, I4.l_2 onChange, String hint, int limit, int changed) {
      this.kind = 3;
      this.secondary = value;
      this.callback = onChange;
      this.primary = hint;
      this.number = limit;
      this.bits = changed;
   }

   public DispatchLambda(String text, Integer icon, I4.a_2 onClick, int changed, int defaults) {
      this.kind = 1;
      this.secondary = text;
      this.primary = icon;
      this.callback = onClick;
      this.number = changed;
      this.bits = defaults;
   }

   @Override
   public final Object i(Object o, Object o1) {
      u0.k_2 composer = (u0.k_2) o;
      ((Number) o1).intValue();
      switch (this.kind) {
      case 0:
         // For kinds 0 and 1 the lowest bit is set on number, which holds changed, and bits is
         // passed through as the defaults argument. Kinds 2 and 3 set the bit on bits, because
         // there number is an index or a limit.
         InvoiceScreenKt.InvoiceInfoForm((InvoiceInfo) this.primary, (String) this.secondary, (I4.l_2) this.callback, composer, u0.p1_2.b(this.number | 1), this.bits);
         return u4.q_2.a;
      case 1:
         ShopProductScreenKt.TopBarIconButton((String) this.secondary, (Integer) this.primary, (I4.a_2) this.callback, composer, u0.p1_2.b(this.number | 1), this.bits);
         return u4.q_2.a;
      case 2:
         V4ScreensDHubKt.showDeleteProjectDialog((BuildingDto) this.primary, this.number, (I4.a_2) this.secondary, (I4.a_2) this.callback, composer, u0.p1_2.b(this.bits | 1));
         return u4.q_2.a;
      default:
         // Reached by kind 3 and by any other kind. A fifth constructor with a different kind
         // would hit these casts and fail on a mismatched field.
         String value = (String) this.secondary;
         I4.l_2 onChange = (I4.l_2) this.callback;
         String hint = (String) this.primary;
         int limit = this.number;
         ProfileScreensKt.InputField(value, onChange, hint, limit, composer, u0.p1_2.b(this.bits | 1));
         return u4.q_2.a;
      }
   }
}
