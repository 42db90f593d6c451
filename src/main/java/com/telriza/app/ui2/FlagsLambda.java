/*
 * Holds the arguments for one AlmanacInfoKt.PaddedSection call and repeats that call each time i
 * runs, using the first argument as the composer.
 */
package com.telriza.app.ui2;

public final class FlagsLambda implements K4.p_2 {
   public final int title;
   public final int index;
   public final boolean highlighted;
   public final B0.a_2 contentColor;
   public final int color;
   public final int $changed;

   public FlagsLambda(int title, int index, boolean highlighted, B0.a_2 contentColor, int color, int changed) {
      this.title = title;
      this.index = index;
      this.highlighted = highlighted;
      this.contentColor = contentColor;
      this.color = color;
      this.$changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      t0.k_2 composer = (t0.k_2) o;
      // Bit 0 of color is forced on before the I4.a_2.x call, and the result fills the sixth
      // argument. $changed is passed unchanged, and the second i argument is never read.
      int dirty = I4.a_2.x(color | 1);
      AlmanacInfoKt.PaddedSection(title, index, this.highlighted, this.contentColor, composer, dirty, $changed);
      return w4.q_2.a;
   }
}
