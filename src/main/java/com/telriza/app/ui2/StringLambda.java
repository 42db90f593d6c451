/*
 * Captures seven values and forwards them to V4ScreensSurveyKt.ActionCard whenever i is called,
 * with the composer taken from the first argument. The second argument is never read.
 */
package com.telriza.app.ui2;

public final class StringLambda implements K4.p_2 {
   public final String icon;
   public final String label;
   public final String errorMsg;
   public final K4.a_2 importLauncher;
   public final w4.j_2 imageSavedState;
   public final int loading;
   public final int lifecycleOwner;

   public StringLambda(String icon, String label, String errorMsg, K4.a_2 importLauncher, w4.j_2 imageSavedState, int loading, int lifecycleOwner) {
      this.icon = icon;
      this.label = label;
      this.errorMsg = errorMsg;
      this.importLauncher = importLauncher;
      this.imageSavedState = imageSavedState;
      this.loading = loading;
      this.lifecycleOwner = lifecycleOwner;
   }

   @Override
   public final Object i(Object o, Object o1) {
      t0.k_2 composer = (t0.k_2) o;
      // The loading field is not passed as a flag of its own. With bit 0 set and run through
      // I4.a_2.x, it fills ActionCard's seventh argument.
      int dirty = I4.a_2.x(loading | 1);
      String iconText = icon;
      String labelText = label;
      String errorText = errorMsg;
      w4.j_2 savedState = imageSavedState;
      // lifecycleOwner goes into ActionCard's last argument unchanged.
      int defaults = lifecycleOwner;
      V4ScreensSurveyKt.ActionCard(iconText, labelText, errorText, importLauncher, savedState, composer, dirty, defaults);
      return w4.q_2.a;
   }
}
