/*
 * Replays one of two composables that take a Modifier and a label, chosen by a kind code that only
 * the constructor overload fixes. The (String, Modifier) constructor gives kind 0 and a header
 * block. The (Modifier, String) constructor gives kind 1, which takes the default branch and shows
 * a product image placeholder. Both calls receive the adjusted mask first and the composer last.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchTask implements Function2 {
   /**
    * Only constructor argument order tells the two kinds apart, so swapping label and modifier at
    * a call site changes what is drawn.
    */
   public final int kind;
   public final Modifier target;
   public final String label;
   public final int flags;

   public DispatchTask(Modifier target, String label, int flags) {
      this.kind = 1;
      this.target = target;
      this.label = label;
      this.flags = flags;
   }

   public DispatchTask(String label, Modifier target, int flags) {
      this.kind = 0;
      this.label = label;
      this.target = target;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int kind = this.kind;
      Composer composer = (Composer) composerArg;
      Integer changedValue = (Integer) changedArg;
      switch (kind) {
         case 0: {
            changedValue.intValue();
            int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
            String label = this.label;
            BaziScreenKt.HeaderBlock(changed, this.target, label, composer);
            return Unit.INSTANCE;
         }
         default: {
            changedValue.getClass();
            ProductImageKt.ProductImagePlaceholder(RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), this.target, this.label, composer);
            return Unit.INSTANCE;
         }
      }
   }
}
