/*
 * Replays one of two label-and-value row composables chosen by kind: 0 calls labeledRow, and any
 * other value calls showLabeledValue. Both branches set bit 0 of the stored mask, normalize it
 * with updateChangedFlags, and pass label, value and composer.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextTask implements Function2 {
   public final int kind;

   public final String label;
   public final String value;
   public final int flags;

   /**
    * The parameter order (label, flags, kind, value) differs from the fields. kind comes from the
    * caller rather than being fixed by the constructor as in ActionDispatchTask.
    */
   public TextTask(String label, int flags, int kind, String value) {
      this.kind = kind;
      this.label = label;
      this.value = value;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).intValue();
      switch (kind) {
         case 0: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            MagDeclinationKt.labeledRow(this.label, this.value, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            LuopanCardsKt.showLabeledValue(this.label, this.value, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
