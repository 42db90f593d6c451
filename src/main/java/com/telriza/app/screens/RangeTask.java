/*
 * Replays a colored tag call with stored text and three colors held as packed long values. invoke
 * sets bit 0 of the stored changed mask, normalizes it with updateChangedFlags and passes the
 * text, tint, background and border colors to ColorTag in that order.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class RangeTask implements Function2 {
   public final String text;
   public final long color;
   public final long background;
   public final long border;
   public final int flags;

   /**
    * Parameter names differ from field names: tintColor goes to color, bgColor to background, and
    * borderColor to border.
    */
   public RangeTask(String text, long tintColor, long bgColor, long borderColor, int flags) {
      this.text = text;
      this.color = tintColor;
      this.background = bgColor;
      this.border = borderColor;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      long background = this.background;
      long border = this.border;
      SurveyScreens.ColorTag(this.text, this.color, background, border, composer, changed);
      return Unit.INSTANCE;
   }
}
