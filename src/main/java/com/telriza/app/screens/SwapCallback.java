/*
 * Keeps up to two chosen values in two int states, first and second, and updates them each time a
 * value is passed to invoke. Each call goes through the chain of checks below in order and applies
 * only the first case that matches.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwapCallback implements Function1 {
   public final int mode;
   public final MutableIntState first;
   public final MutableIntState second;

   public SwapCallback(int mode, MutableIntState first, MutableIntState second) {
      this.mode = mode;
      this.first = first;
      this.second = second;
   }

   // Toggles the value in a pair of selections; -1 marks an empty slot.
   @Override
   public final Object invoke(final Object selected) {
      int mode = this.mode;
      // selected must be an Integer; unboxing throws ClassCastException for another type and
      // NullPointerException for null.
      int value = (Integer)selected;
      switch (mode) {
         case 0: {
            MutableIntState first = this.first;
            int firstValue = first.getIntValue();
            MutableIntState second = this.second;
            // Choosing the first value removes it: second moves into first and second is emptied.
            // For example, (4,7) with 4 gives (7,-1), and (4,-1) with 4 gives (-1,-1).
            if (value == firstValue) {
               first.setIntValue(second.getIntValue());
               second.setIntValue(-1);
            } else if (value == second.getIntValue()) {
               // Choosing the second value empties only second: (4,7) with 7 gives (4,-1).
               second.setIntValue(-1);
            } else if (first.getIntValue() < 0) {
               // A new value fills first if it is empty: (-1,-1) with 5 gives (5,-1).
               first.setIntValue(value);
            } else if (second.getIntValue() < 0) {
               // Otherwise the new value fills an empty second: (4,-1) with 5 gives (4,5).
               second.setIntValue(value);
            } else {
               // With both slots filled, a third value replaces the pair: (4,7) with 5 gives
               // (5,-1).
               first.setIntValue(value);
               second.setIntValue(-1);
            }
            return Unit.INSTANCE;
         }
         default: {
            MutableIntState first = this.first;
            int firstValue = first.getIntValue();
            MutableIntState second = this.second;
            if (value == firstValue) {
               first.setIntValue(second.getIntValue());
               second.setIntValue(-1);
            } else if (value == second.getIntValue()) {
               second.setIntValue(-1);
            } else if (first.getIntValue() < 0) {
               first.setIntValue(value);
            } else if (second.getIntValue() < 0) {
               second.setIntValue(value);
            } else {
               first.setIntValue(value);
               second.setIntValue(-1);
            }
            return Unit.INSTANCE;
         }
      }
   }
}
