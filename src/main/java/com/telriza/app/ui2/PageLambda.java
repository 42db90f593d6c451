/*
 * Chooses one of two composables by page and calls it with the composer and the adjusted flags.
 */
package com.telriza.app.ui2;

public final class PageLambda implements K4.p_2 {
   public final int page;
   public final int $changed;

   /**
    * Watch the order: changed is the first parameter and page the second.
    */
   public PageLambda(int changed, int page) {
      this.page = page;
      this.$changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      int selected = page;
      t0.k_2 composer = (t0.k_2) o;
      ((Integer) o1).intValue();
      // Page 0 calls ExpiryRemindGateKt.MemberLabel. Every other value, negatives included, calls
      // TianxiUi.SectionGap.
      switch (selected) {
         case 0:
            ExpiryRemindGateKt.MemberLabel(I4.a_2.x($changed | 1), composer);
            return w4.q_2.a;
         default:
            TianxiUi.SectionGap(I4.a_2.x($changed | 1), composer);
            return w4.q_2.a;
      }
   }
}
