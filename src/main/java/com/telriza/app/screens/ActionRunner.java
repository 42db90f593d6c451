/*
 * Captures every argument of a labeled text field call and, when invoked with a Composer, draws
 * that field again with the same label, value, hint, enabled and single-line settings and value
 * callback. Only the first mask is adjusted: bit 0 is set and the result goes through
 * updateChangedFlags, while extraFlags is handed on untouched.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionRunner implements Function2 {
   public final String label;
   public final String value;
   public final String hint;
   public final boolean enabled;
   public final boolean singleLine;
   public final Function1 onValue;
   public final int flags;
   public final int extraFlags;

   public ActionRunner(String label, String value, String hint, boolean enabled, boolean singleLine, Function1 onValue, int flags, int extraFlags) {
      this.label = label;
      this.value = value;
      this.hint = hint;
      this.enabled = enabled;
      this.singleLine = singleLine;
      this.onValue = onValue;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      String label = this.label;
      String hint = this.hint;
      Function1 onValue = this.onValue;
      int extraFlags = this.extraFlags;
      // The argument order follows the callee: composer and the adjusted mask come after onValue,
      // and extraFlags comes last.
      ConnectScreenKt.LabeledTextField(label, this.value, hint, this.enabled, this.singleLine, onValue, composer, changed, extraFlags);
      return Unit.INSTANCE;
   }
}
