/*
 * Renders one of two buttons that share the same onClick. initial 0 gives
 * DividendScreen.dividendActionButton, and any other value gives V4ScreensSurveyKt.SaveButton.
 */
package com.telriza.app.ui2;

public final class DispatchLambda2 implements K4.p_2 {
   public final int initial;
   public final K4.a_2 onClick;
   public final int $changed;

   /**
    * changed is the first parameter here and initial the second.
    */
   public DispatchLambda2(int changed, int initial, K4.a_2 onClick) {
      this.initial = initial;
      this.onClick = onClick;
      this.$changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      int selected = initial;
      t0.k_2 composer = (t0.k_2) o;
      ((Integer) o1).intValue();
      switch (selected) {
         case 0: {
            // Both branches pass $changed, with bit 0 set, through I4.a_2.x.
            int dirty = I4.a_2.x($changed | 1);
            DividendScreen.dividendActionButton(onClick, composer, dirty);
            return w4.q_2.a;
         }
         default: {
            int dirty = I4.a_2.x($changed | 1);
            V4ScreensSurveyKt.SaveButton(onClick, composer, dirty);
            return w4.q_2.a;
         }
      }
   }
}
