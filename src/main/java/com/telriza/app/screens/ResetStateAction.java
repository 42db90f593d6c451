/*
 * Action on two states with three behaviours picked by mode. Mode 0 sets the second state to a
 * fixed string literal when the first holds a non-null Integer. Mode 1 clears both states to null.
 * Any other mode sets the first state to false and clears the second.
 */
package com.telriza.app.screens;

import app.function.Nullary;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class ResetStateAction implements Nullary {
   public final int mode;
   public final MutableState firstState;
   public final MutableState secondState;

   public ResetStateAction(MutableState firstState, MutableState secondState, int mode) {
      this.mode = mode;
      this.firstState = firstState;
      this.secondState = secondState;
   }

   @Override
   public final Object invoke() {
      Unit u;
      MutableState second = this.secondState;
      MutableState first = this.firstState;
      switch (this.mode) {
         case 0: {
            int defaultIndex = V4ScreensDHubKt.defaultIndex;
            // In mode 0 the first state must hold an Integer or null; any other type fails the
            // cast. A null value leaves the second state untouched.
            if ((Integer) first.getValue() != null) {
               second.setValue("fj");
               u = Unit.INSTANCE;
            } else {
               u = Unit.INSTANCE;
            }
            return u;
         }
         case 1: {
            int defaultIndex = V4ScreensDHubKt.defaultIndex;
            first.setValue(null);
            second.setValue(null);
            return Unit.INSTANCE;
         }
         // Here the first state holds a Boolean, so the first state's value type differs by mode.
         default:
            first.setValue(Boolean.FALSE);
            second.setValue(null);
            return Unit.INSTANCE;
      }
   }
}
