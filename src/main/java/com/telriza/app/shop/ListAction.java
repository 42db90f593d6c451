/*
 * Renders one of five list- or label-style composables from two untyped argument slots when i is
 * called with a composer. Kind 0 is a selectable list, 1 a diagnosis item, 2 a label/value pair, 3
 * a titled list and any other kind titled rows. Each case casts first and second to the types its
 * composable needs.
 */
package com.telriza.app.shop;

import com.telriza.app.rtk.session.DiagnosisReason;
import com.telriza.app.screens.DiagnosisViewsKt;
import com.telriza.app.screens.LabelValueKt;
import com.telriza.app.screens.TitledListKt;
import com.telriza.app.screens.TitledRowsKt;

import java.util.ArrayList;
import java.util.List;

public final class ListAction implements I4.p_2 {
   // Selects which composable is invoked.
   public final int kind;
   public final Object first;
   public final Object second;
   public final int changed;

   /**
    * General constructor. The caller must pass first and second in the order and types that the
    * chosen kind's case casts to.
    */
   public ListAction(int changed, int kind, Object first, Object second) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.changed = changed;
   }

   /**
    * Kind 3 stores the items in first and the title in second, the reverse of the argument order,
    * because case 3 reads them that way.
    */
   public ListAction(int changed, String title, List items) {
      this.kind = 3;
      this.second = title;
      this.first = items;
      this.changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      int selected = this.kind;
      u0.k_2 composer = (u0.k_2) o;
      ((Number) o1).intValue();
      // Computed once before the switch, since every case passes the same flags.
      int flags = u0.p1_2.b(this.changed | 1);
      switch (selected) {
      case 0:
         ShopComposables.SelectableList((List) this.first, (I4.l_2) this.second, composer, flags);
         return u4.q_2.a;
      case 1:
         DiagnosisViewsKt.DiagnosisItem((DiagnosisReason) this.first, (I4.a_2) this.second, composer, flags);
         return u4.q_2.a;
      case 2:
         LabelValueKt.LabelValue((String) this.first, (String) this.second, composer, flags);
         return u4.q_2.a;
      case 3:
         TitledListKt.TitledList((String) this.second, (List) this.first, composer, flags);
         return u4.q_2.a;
      default:
         // The default case needs second to be an ArrayList and first to be the title String,
         // otherwise the cast throws a ClassCastException.
         ArrayList rows = (ArrayList) this.second;
         TitledRowsKt.TitledRows((String) this.first, rows, composer, flags);
         return u4.q_2.a;
      }
   }
}
