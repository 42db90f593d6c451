/*
 * Captures the cart bottom bar's checked flag, total amount, item count, editing flag, three
 * actions and changed. When i is called with a composer, it renders CartScreenKt.BottomBar with
 * those values in constructor order.
 */
package com.telriza.app.shop;

public final class ShopParamsAction implements I4.p_2 {
   public final boolean checked;
   /**
    * The amount is a long and is passed through unchanged; no rounding or conversion happens here.
    */
   public final long amount;
   public final int count;
   public final boolean editing;
   public final I4.a_2 firstAction;
   public final I4.a_2 secondAction;
   public final I4.a_2 thirdAction;
   public final int changed;

   public ShopParamsAction(boolean checked, long amount, int count, boolean editing, I4.a_2 firstAction, I4.a_2 secondAction, I4.a_2 thirdAction, int changed) {
      this.checked = checked;
      this.amount = amount;
      this.count = count;
      this.editing = editing;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
      this.changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      u0.k_2 composer = (u0.k_2) o;
      ((Number) o1).intValue();
      int flags = u0.p1_2.b(this.changed | 1);
      boolean isChecked = this.checked;
      long total = this.amount;
      int itemCount = this.count;
      boolean isEditing = this.editing;
      I4.a_2 first = this.firstAction;
      I4.a_2 second = this.secondAction;
      I4.a_2 third = this.thirdAction;
      // The three actions go to BottomBar in the order the constructor received them.
      CartScreenKt.BottomBar(isChecked, total, itemCount, isEditing, first, second, third, composer, flags);
      return u4.q_2.a;
   }
}
