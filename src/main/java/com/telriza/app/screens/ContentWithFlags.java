/*
 * Restart lambda that redraws MineScreenComponents.permissionCard with the captured action, title,
 * body, footer and two flags. The changed value from the composer is read but ignored; the stored
 * changedMask with bit 0 set is converted and passed instead.
 */
package com.telriza.app.screens;

import app.function.Binary;
import app.function.Nullary;
import runtime.BitUtils;
import runtime.Composer;
import core.Unit;

public final class ContentWithFlags implements Binary {
   public final String title;
   public final boolean flagA;
   public final String body;
   public final String footer;
   public final boolean flagB;
   public final Nullary action;
   public final int changedMask;

   public ContentWithFlags(int changedMask, Nullary action, String title, String body, String footer, boolean flagA, boolean flagB) {
      this.title = title;
      this.flagA = flagA;
      this.body = body;
      this.footer = footer;
      this.flagB = flagB;
      this.action = action;
      this.changedMask = changedMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      int flags = BitUtils.updateChangedFlags(this.changedMask | 1);
      // The argument order here differs from the constructor: flags and action come first, and the
      // two booleans follow the composer.
      MineScreenComponents.permissionCard(flags, this.action, this.title, this.body, this.footer, composer, this.flagA, this.flagB);
      return Unit.INSTANCE;
   }
}
