/*
 * A two-argument callback whose kind is fixed by the constructor used. The first constructor sets
 * kind 0 and leads to ShopProductScreenKt.BottomBar; the second sets kind 1 and leads to
 * SurveyScreensKt.showEditableItem. The Object fields theme, onEdit, onLongClick and onDismiss
 * hold different types for each kind. invoke casts them back according to kind, so the two always
 * have to match.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.SurveyScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopDispatchContent implements Function2 {
   public final int kind;
   public final Object theme;
   public final Function0 content;
   public final int flags;
   public final Object onEdit;
   public final Object onLongClick;
   public final Object onDismiss;
   public final int changedFlags;

   public ShopDispatchContent(G0.j_2 modifier, Function0 content, int flags, Function0 onEdit, Function0 onLongClick, Function0 onDismiss, int changedFlags) {
      this.kind = 0;
      this.theme = modifier;
      this.content = content;
      this.flags = flags;
      this.onEdit = onEdit;
      this.onLongClick = onLongClick;
      this.onDismiss = onDismiss;
      this.changedFlags = changedFlags;
   }

   /**
    * Here theme, onEdit and onLongClick carry Strings and onDismiss carries the u4.i_2 value; the
    * casts in the default branch depend on this.
    */
   public ShopDispatchContent(String theme, String firstText, String secondText, Function0 content, u4.i_2 extra, int flags, int changedFlags) {
      this.kind = 1;
      this.theme = theme;
      this.onEdit = firstText;
      this.onLongClick = secondText;
      this.content = content;
      this.onDismiss = extra;
      this.flags = flags;
      this.changedFlags = changedFlags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int currentKind = this.kind;
      u0.k_2 composer = (u0.k_2)composerArg;
      ((Integer)changedArg).getClass();
      switch(currentKind) {
         case 0: {
            // Kind 0 derives its changed value from changedFlags, so 4 becomes 4 | 1 = 5 before
            // u0.p1_2.b. flags is passed through unchanged.
            int changed = u0.p1_2.b(this.changedFlags | 1);
            Function0 edit = (Function0)this.onEdit;
            Function0 longClick = (Function0)this.onLongClick;
            Function0 dismiss = (Function0)this.onDismiss;
            ShopProductScreenKt.BottomBar((G0.j_2)this.theme, this.content, this.flags, edit, longClick, dismiss, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            // Kind 1 swaps the roles: flags is OR-ed with 1, and changedFlags goes unchanged into
            // the last argument.
            int changed = u0.p1_2.b(this.flags | 1);
            String title = (String)this.theme;
            String firstText = (String)this.onEdit;
            String secondText = (String)this.onLongClick;
            u4.i_2 extra = (u4.i_2)this.onDismiss;
            int defaults = this.changedFlags;
            SurveyScreensKt.showEditableItem(title, firstText, secondText, this.content, extra, composer, changed, defaults);
            return Unit.INSTANCE;
         }
      }
   }
}
