/*
 * Confirm action for a one- or two-number entry: it parses the text in the x holder and, when
 * twoVals is set, the text in the y holder, then calls onConfirm with the title and both numbers
 * as Doubles.
 */
package com.telriza.app.ui2;

public final class SaveCoordinatesAction implements K4.a_2 {

   public final K4.q_2 $onConfirm;
   public final String $title;
   public final boolean $twoVals;
   public final t0.p0_2 $x$delegate;
   public final t0.p0_2 $y$delegate;


   public SaveCoordinatesAction(K4.q_2 onConfirm, String title, boolean twoVals, t0.p0_2 xDelegate, t0.p0_2 yDelegate) {
      this.$onConfirm = onConfirm;
      this.$title = title;
      this.$twoVals = twoVals;
      this.$x$delegate = xDelegate;
      this.$y$delegate = yDelegate;
   }


   @Override
   public final Object c() {
      int gap = ComposeWidgets.DEFAULT_GAP;
      // When S4.k_2.A returns null, first becomes 0.0 instead of throwing; with twoVals true and
      // an unparsable y, onConfirm likewise gets 0.0 as the second value.
      Double parsedX = S4.k_2.A((String)this.$x$delegate.getValue());
      double second = 0.0D;
      Double first = parsedX != null ? parsedX.doubleValue() : 0.0D;
      // Without a second field the second value stays 0.
      if(this.$twoVals) {
         Double parsedY = S4.k_2.A((String)this.$y$delegate.getValue());
         if(parsedY != null) {
            second = parsedY;
         }
      }

      Double secondValue = second;
      this.$onConfirm.h(this.$title, first, secondValue);
      return w4.q_2.a;
   }
}
