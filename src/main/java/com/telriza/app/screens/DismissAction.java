/*
 * Action on an int state with two behaviours: mode 0 resets the state to 0, and any other mode
 * delegates to CueBundleDecoder.addOffset with 1 and the state.
 */
package com.telriza.app.screens;

import app.function.Nullary;
import app.media.CueBundleDecoder;
import runtime.MutableIntState;
import core.Unit;

public final class DismissAction implements Nullary {
   public final int mode;
   public final MutableIntState state;

   public DismissAction(int mode, MutableIntState state) {
      this.mode = mode;
      this.state = state;
   }

   @Override
   public final Object invoke() {
      Unit u;
      switch (this.mode) {
         case 0: {
            this.state.setIntValue(0);
            u = Unit.INSTANCE;
            return u;
         }
         // Every non-zero mode takes this branch, not only mode 1.
         default: {
            CueBundleDecoder.addOffset(1, this.state);
            u = Unit.INSTANCE;
            return u;
         }
      }
   }
}
