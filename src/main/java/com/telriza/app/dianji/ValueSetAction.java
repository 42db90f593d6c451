/*
 * Writes its stored int into a Compose MutableState as a boxed Integer each time it is invoked,
 * and returns Unit.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ValueSetAction implements Function0 {
   public final int value;

   public final MutableState target;

   public ValueSetAction(int arg0, MutableState arg1) {
      this.value = arg0;
      this.target = arg1;
   }

   @Override
   public final Object invoke() {
      // Repeated calls write the same value again.
      this.target.setValue(Integer.valueOf(this.value));
      return Unit.INSTANCE;
   }
}
