/*
 * Holds the arguments for V4ScreensSurveyKt.ShapeDetails and calls it each time i runs.
 */
package com.telriza.app.ui2;

public final class ToggleLambda implements K4.p_2 {
   public final D0.u_2 title;
   public final int color;
   public final int includeAd;
   public final GeometryKind languageCode;
   public final boolean iconInt;
   public final K4.a_2 increment;
   public final int $changed;

   public ToggleLambda(D0.u_2 title, int color, int includeAd, GeometryKind languageCode, boolean iconInt, K4.a_2 increment, int changed) {
      this.title = title;
      this.color = color;
      this.includeAd = includeAd;
      this.languageCode = languageCode;
      this.iconInt = iconInt;
      this.increment = increment;
      this.$changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      t0.k_2 composer = (t0.k_2) o;
      // The flags are $changed with bit 0 set, passed through I4.a_2.x. The second i argument is
      // ignored.
      int dirty = I4.a_2.x($changed | 1);
      D0.u_2 titleValue = title;
      GeometryKind kind = languageCode;
      boolean iconFlag = iconInt;
      K4.a_2 onIncrement = increment;
      // Every field is passed by position, so languageCode carries a GeometryKind and iconInt a
      // boolean.
      V4ScreensSurveyKt.ShapeDetails(titleValue, color, this.includeAd, kind, iconFlag, onIncrement, composer, dirty);
      return w4.q_2.a;
   }
}
