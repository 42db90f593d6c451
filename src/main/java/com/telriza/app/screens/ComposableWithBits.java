/*
 * Restart lambda that re-invokes ProjectPageKt.deleteBuildingsDialog with the captured selection
 * and callbacks. The changed value supplied by the composer is read but not used; the stored
 * changedMask, with bit 0 forced on, is converted by BitUtils.updateChangedFlags and passed
 * instead.
 */
package com.telriza.app.screens;

import app.function.Binary;
import app.function.Nullary;
import runtime.BitUtils;
import runtime.Composer;
import core.Unit;

public final class ComposableWithBits implements Binary {
   public final int selection;
   public final Nullary onDelete;
   public final Nullary sweepStart;
   public final int changedMask;

   public ComposableWithBits(int selection, int changedMask, Nullary onDelete, Nullary sweepStart) {
      this.selection = selection;
      this.onDelete = onDelete;
      this.sweepStart = sweepStart;
      this.changedMask = changedMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = BitUtils.updateChangedFlags(this.changedMask | 1);
      ProjectPageKt.deleteBuildingsDialog(this.selection, this.onDelete, this.sweepStart, composer, flags);
      return Unit.INSTANCE;
   }
}
