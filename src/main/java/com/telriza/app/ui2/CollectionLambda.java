/*
 * Repeats a LuopanCardsKt.hourGrid call with the stored list, int and click callback, using the
 * composer from i's first argument.
 */
package com.telriza.app.ui2;

import java.util.ArrayList;

public final class CollectionLambda implements K4.p_2 {
   public final ArrayList index;
   public final int item;
   public final K4.l_2 onItemClick;
   public final int $changed;

   public CollectionLambda(ArrayList index, int item, K4.l_2 onItemClick, int changed) {
      this.index = index;
      this.item = item;
      this.onItemClick = onItemClick;
      this.$changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      t0.k_2 composer = (t0.k_2) o;
      // $changed gets bit 0 set before the I4.a_2.x call. The list reference is passed as stored,
      // so later changes to it are visible to hourGrid.
      int dirty = I4.a_2.x($changed | 1);
      LuopanCardsKt.hourGrid(index, item, this.onItemClick, composer, dirty);
      return w4.q_2.a;
   }
}
