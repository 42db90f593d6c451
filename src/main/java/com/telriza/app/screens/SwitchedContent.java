/*
 * Restart lambda that picks one of four composables by caseIndex: 0 HubActionScreen, 1
 * HubActionPanel, 2 ActionScreen, and any other value ActionPage. Each receives the same content
 * action. In every branch the changed value from the composer is ignored, and the stored mask,
 * with bit 0 forced on, is converted and passed instead.
 */
package com.telriza.app.screens;

import app.function.Binary;
import app.function.Nullary;
import runtime.BitUtils;
import runtime.Composer;
import core.Unit;

public final class SwitchedContent implements Binary {
   public final int caseIndex;
   public final Nullary content;
   public final int changedMask;

   public SwitchedContent(int changedMask, int caseIndex, Nullary content) {
      this.caseIndex = caseIndex;
      this.content = content;
      this.changedMask = changedMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // caseIndex is fixed per instance, so one instance always draws the same composable.
      int index = this.caseIndex;
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();

      switch (index) {
         case 0: {
            int flags = BitUtils.updateChangedFlags(this.changedMask | 1);
            V4ScreensDHubKt.HubActionScreen(this.content, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            int flags = BitUtils.updateChangedFlags(this.changedMask | 1);
            V4ScreensDHubKt.HubActionPanel(this.content, composer, flags);
            return Unit.INSTANCE;
         }
         case 2: {
            int flags = BitUtils.updateChangedFlags(this.changedMask | 1);
            ActionScreenKt.ActionScreen(this.content, composer, flags);
            return Unit.INSTANCE;
         }
         // Negative values and values above 2 both land here.
         default: {
            int flags = BitUtils.updateChangedFlags(this.changedMask | 1);
            ActionPageKt.ActionPage(this.content, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }
}
