/*
 * Captures one cart row's item, its checked flag, three actions and changed. When i is called with
 * a composer, it renders CartScreenKt.CartItemRow with those values in constructor order.
 */
package com.telriza.app.shop;

public final class ShopOpAction implements I4.p_2 {
   public final MallCartItem item;
   public final boolean checked;
   public final I4.a_2 firstAction;
   public final I4.a_2 secondAction;
   public final I4.a_2 thirdAction;
   public final int changed;

   public ShopOpAction(MallCartItem item, boolean checked, I4.a_2 firstAction, I4.a_2 secondAction, I4.a_2 thirdAction, int changed) {
      this.item = item;
      this.checked = checked;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
      this.changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      u0.k_2 composer = (u0.k_2) o;
      ((Number) o1).intValue();
      // The lowest bit of changed is set before it passes through u0.p1_2.b; for example, changed
      // 0 becomes 1.
      int flags = u0.p1_2.b(this.changed | 1);
      MallCartItem cartItem = this.item;
      boolean isChecked = this.checked;
      I4.a_2 first = this.firstAction;
      I4.a_2 second = this.secondAction;
      I4.a_2 third = this.thirdAction;
      CartScreenKt.CartItemRow(cartItem, isChecked, first, second, third, composer, flags);
      return u4.q_2.a;
   }
}
