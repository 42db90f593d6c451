/*
 * Callable that replays a call to RtkComposablesKt.tintedPanel with the two colors, modifier,
 * content and defaults mask captured at construction, taking the k_2 from its first argument. The
 * second argument must be an Integer, which the cast checks, but its value is unused.
 */
package com.telriza.app.ui2;

public final class ReportLambda implements K4.p_2 {

   public final long $containerColor;
   public final long $contentColor;
   public final F0.j_2 $modifier;
   public final K4.q_2 $content;
   public final int $$changed;
   public final int $$default;


   public ReportLambda(long containerColor, long contentColor, F0.j_2 modifier, K4.q_2 content, int changed, int defaults) {
      this.$containerColor = containerColor;
      this.$contentColor = contentColor;
      this.$modifier = modifier;
      this.$content = content;
      this.$$changed = changed;
      this.$$default = defaults;
   }


   @Override
   public final Object i(Object composerObject, Object flagsObject) {
      t0.k_2 composer = (t0.k_2)composerObject;
      ((Integer)flagsObject).getClass();
      // The captured changed mask is ORed with 1 and then passed through I4.a_2.x; the stored
      // field itself is never modified.
      int changed = I4.a_2.x(this.$$changed | 1);
      K4.q_2 content = this.$content;
      int defaults = this.$$default;
      RtkComposablesKt.tintedPanel(this.$containerColor, this.$contentColor, this.$modifier, content, composer, changed, defaults);
      return w4.q_2.a;
   }
}
