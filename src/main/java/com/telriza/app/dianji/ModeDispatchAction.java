/*
 * One callback class serves four label-rendering functions across the dianji and screens packages.
 * The captured mode selects which function receives the captured label and the incoming composer.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.MeasureScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

/** Re-invokes the label function picked by the mode, passing on the caller's changed flags. */
public final class ModeDispatchAction implements I4.p_2 {
   public final String $label;
   public final int $mode;
   public final int $$changed;

   public ModeDispatchAction(String label, int changed, int mode) {
      this.$mode = mode;
      this.$label = label;
      this.$$changed = changed;
   }

   @Override
   public final Object i(Object composerArg, Object changedArg) {
      u0.k_2 composer = (u0.k_2)composerArg;
      ((Integer)changedArg).intValue();
      // Modes 0, 1 and 2 map to SearchMessage, ShowLabel and RecordTitle. Any other value, such as
      // 3 or -1, falls through to MeasureScreensKt.AddFieldRow. Each branch ORs 1 into the
      // captured bits in the same way.
      switch (this.$mode) {
         case 0:
            int searchFlags = $$changed | 1;
            DianjiSearchScreenKt.SearchMessage(this.$label, composer, u0.p1_2.b(searchFlags));
            break;
         case 1:
            int labelFlags = $$changed | 1;
            V4ScreensDHubKt.ShowLabel(this.$label, composer, u0.p1_2.b(labelFlags));
            break;
         case 2:
            int titleFlags = $$changed | 1;
            V4ScreensDHubKt.RecordTitle(this.$label, composer, u0.p1_2.b(titleFlags));
            break;
         default:
            int rowFlags = $$changed | 1;
            MeasureScreensKt.AddFieldRow(this.$label, composer, u0.p1_2.b(rowFlags));
      }

      return u4.q_2.a;
   }
}
