/*
 * Click handler that writes a fixed string into a MutableState. Both kind branches store the same
 * value into target, so kind does not change the outcome.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StringSetterAction implements Function0 {
   public final int kind;
   public final String value;
   public final MutableState target;

   public StringSetterAction(String value, MutableState target, int kind) {
      this.kind = kind;
      this.value = value;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      String value = this.value;
      MutableState target = this.target;
      // Any kind other than 0 takes the default branch, which ends in the same write.
      switch (this.kind) {
         case 0:
            target.setValue(value);
            return Unit.INSTANCE;
         default: {
            int id = V4ScreensDHubKt.NONE;
            target.setValue(value);
            return Unit.INSTANCE;
         }
      }
   }
}
