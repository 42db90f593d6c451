/*
 * Resets three states on each run. It writes the stored value into textState, sets flagState to
 * false through AxisScreens.setFlag, and sets selectionState to null.
 */
package com.telriza.app.screens;

public final class ResetStateRunnable implements I4.a_2 {
   public final String value;
   public final u0.n0_2 textState;
   public final u0.n0_2 flagState;
   public final u0.n0_2 selectionState;

   public ResetStateRunnable(String value, u0.n0_2 textState, u0.n0_2 flagState, u0.n0_2 selectionState) {
      this.value = value;
      this.textState = textState;
      this.flagState = flagState;
      this.selectionState = selectionState;
   }

   @Override
   public final Object a() {
      this.textState.setValue(this.value);
      AxisScreens.setFlag(this.flagState, false);
      // selectionState must accept null, because null is written to it on every run.
      this.selectionState.setValue(null);
      return u4.q_2.a;
   }
}
