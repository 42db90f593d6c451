/*
 * A no-argument callback that writes fixed values into two MutableState holders. The kind given at
 * construction chooses the values, and every call returns Unit.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetSelectionAction implements Function0 {
   public final int kind;
   public final MutableState firstState;
   public final MutableState secondState;

   public ResetSelectionAction(MutableState firstState, MutableState secondState, int kind) {
      this.kind = kind;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   @Override
   public final Object invoke() {
      // Kind 0 clears both states to null. Any other kind, such as 1, writes false to firstState
      // and true to secondState.
      switch(this.kind) {
         case 0:
            this.firstState.setValue((Object)null);
            this.secondState.setValue((Object)null);
            return Unit.INSTANCE;
         default:
            this.firstState.setValue(false);
            Boolean shown = true;
            this.secondState.setValue(shown);
            return Unit.INSTANCE;
      }
   }
}
