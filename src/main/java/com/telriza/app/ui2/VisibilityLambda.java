/*
 * Stores the arguments of one V4ScreensDHubKt.ProjectStatsCard call and repeats it whenever i
 * runs, using the first argument as the composer.
 */
package com.telriza.app.ui2;

import com.telriza.app.xuankong.TrigramCase;

public final class VisibilityLambda implements K4.p_2 {
   public final TrigramCase theme;
   public final String label;
   public final boolean visible;
   public final boolean showLabel;
   public final int windowActivity;
   public final F0.j_2 modifier;
   public final int needed;

   public VisibilityLambda(TrigramCase theme, String label, boolean visible, boolean showLabel, int windowActivity, F0.j_2 modifier, int needed) {
      this.theme = theme;
      this.label = label;
      this.visible = visible;
      this.showLabel = showLabel;
      this.windowActivity = windowActivity;
      this.modifier = modifier;
      this.needed = needed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      t0.k_2 composer = (t0.k_2) o;
      ((Integer) o1).intValue();
      // The second i argument is cast to Integer but its value is never used. needed, with bit 0
      // set and passed through I4.a_2.x, becomes the last argument.
      int dirty = I4.a_2.x(needed | 1);
      V4ScreensDHubKt.ProjectStatsCard(theme, label, visible, showLabel, windowActivity, modifier, composer, dirty);
      return w4.q_2.a;
   }
}
