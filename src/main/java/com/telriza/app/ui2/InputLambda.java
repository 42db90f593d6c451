/*
 * Keeps the inputs for a SettingRowKt.SettingRow call and forwards them each time i is invoked.
 * The composer comes from the first argument, and the second argument is ignored.
 */
package com.telriza.app.ui2;

public final class InputLambda implements K4.p_2 {
   public final String requestUri;
   public final String error;
   public final boolean update;
   public final long delayMillis;
   public final K4.a_2 onDelete;
   public final K4.p_2 container;
   public final int contentColor;
   public final int $changed;

   public InputLambda(String requestUri, String error, boolean update, long delayMillis, K4.a_2 onDelete, K4.p_2 container, int contentColor, int changed) {
      this.requestUri = requestUri;
      this.error = error;
      this.update = update;
      this.delayMillis = delayMillis;
      this.onDelete = onDelete;
      this.container = container;
      this.contentColor = contentColor;
      this.$changed = changed;
   }

   @Override
   public final Object i(Object o, Object o1) {
      t0.k_2 composer = (t0.k_2) o;
      // contentColor is not passed as a color. With bit 0 forced on and run through I4.a_2.x, it
      // fills the eighth argument.
      int dirty = I4.a_2.x(contentColor | 1);
      String uri = requestUri;
      String errorText = error;
      K4.p_2 content = container;
      // $changed goes into SettingRow's final argument unchanged.
      int defaults = $changed;
      SettingRowKt.SettingRow(uri, errorText, this.update, delayMillis, onDelete, content, composer, dirty, defaults);
      return w4.q_2.a;
   }
}
