/*
 * Restart lambda for V4ScreensDHubKt.DirectionRow. It stores seventeen row arguments plus two
 * change masks and replays them in constructor order. The changed value supplied by the composer
 * is read but ignored.
 */
package com.telriza.app.screens;

import app.collections.ComposableLambda;
import app.function.Binary;
import app.function.Nullary;
import runtime.BitUtils;
import runtime.Composer;
import core.Unit;

public final class FieldsContent implements Binary {
   public final String title;
   public final String subtitle;
   public final String hint;
   public final boolean flagA;
   public final boolean flagB;
   public final boolean flagC;
   public final int kind;
   public final Nullary actionA;
   public final Nullary actionB;
   public final Nullary actionC;
   public final String label;
   public final Nullary actionD;
   /**
    * Boxed values, so either may be null when handed to DirectionRow.
    */
   public final Double valueA;
   public final Double valueB;
   public final boolean flagD;
   public final boolean flagE;
   /**
    * The row's nested content is passed through unchanged.
    */
   public final ComposableLambda content;
   public final int changedMask;
   public final int extraMask;

   public FieldsContent(String title, String subtitle, String hint, boolean flagA, boolean flagB, boolean flagC, int kind, Nullary actionA, Nullary actionB, Nullary actionC, String label, Nullary actionD, Double valueA, Double valueB, boolean flagD, boolean flagE, ComposableLambda content, int changedMask, int extraMask) {
      this.title = title;
      this.subtitle = subtitle;
      this.hint = hint;
      this.flagA = flagA;
      this.flagB = flagB;
      this.flagC = flagC;
      this.kind = kind;
      this.actionA = actionA;
      this.actionB = actionB;
      this.actionC = actionC;
      this.label = label;
      this.actionD = actionD;
      this.valueA = valueA;
      this.valueB = valueB;
      this.flagD = flagD;
      this.flagE = flagE;
      this.content = content;
      this.changedMask = changedMask;
      this.extraMask = extraMask;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer)composerArg;
      ((Number)changedArg).intValue();
      // The first mask gets bit 0 forced on before conversion.
      int flags = BitUtils.updateChangedFlags(this.changedMask | 1);
      // The second mask is converted without that bit.
      int extraFlags = BitUtils.updateChangedFlags(this.extraMask);
      // Both converted masks follow the composer at the end of the call, first mask then extra
      // mask.
      V4ScreensDHubKt.DirectionRow(
         this.title,
         this.subtitle,
         this.hint,
         this.flagA,
         this.flagB,
         this.flagC,
         this.kind,
         this.actionA,
         this.actionB,
         this.actionC,
         this.label,
         this.actionD,
         this.valueA,
         this.valueB,
         this.flagD,
         this.flagE,
         this.content,
         composer,
         flags,
         extraFlags
      );
      return Unit.INSTANCE;
   }
}
