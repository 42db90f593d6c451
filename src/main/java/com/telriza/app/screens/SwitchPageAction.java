/*
 * Action that sets an int state to the page fixed at construction; for example,
 * SwitchPageAction(2, s) sets s to 2 on each call.
 */
package com.telriza.app.screens;

import app.function.Nullary;
import androidx.compose.runtime.MutableIntState;
import kotlin.Unit;

public final class SwitchPageAction implements Nullary {
   public final int page;
   public final MutableIntState state;

   public SwitchPageAction(int page, MutableIntState state) {
      this.page = page;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      this.state.setIntValue(this.page);
      return Unit.INSTANCE;
   }
}
