/*
 * Replays a card display call with a stored padding and CardContent. invoke sets bit 0 of the
 * first stored mask and normalizes it with updateChangedFlags, leaves extraFlags unchanged, and
 * passes padding, content, composer and both masks to showCard.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.collections.CardContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceTask implements Function2 {
   public final float padding;
   public final CardContent content;
   public final int flags;
   public final int extraFlags;

   public PlaceTask(float padding, CardContent content, int flags, int extraFlags) {
      this.padding = padding;
      this.content = content;
      this.flags = flags;
      this.extraFlags = extraFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
      CardContent content = this.content;
      int extraFlags = this.extraFlags;
      // extraFlags goes after the adjusted mask, as the callee's last parameter.
      PaipanScreenKt.showCard(this.padding, content, composer, changed, extraFlags);
      return Unit.INSTANCE;
   }
}
