/*
 * A two-argument callback that forwards content to one of three composables chosen by kind. Kind 0
 * goes to CustomerServiceScreen, kind 1 to ShowCustomerServiceDialog, and any other kind to
 * SettingsSection. Every branch passes flags with bit 0 set through u0.p1_2.b.
 */
package com.telriza.app.shop;

import com.telriza.app.ui.CustomerServiceDialog;
import com.telriza.app.screens.QiAnalysisKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopContentWrapper implements Function2 {
   public final int kind;
   public final Function0 content;
   public final int flags;

   public ShopContentWrapper(int flags, int kind, Function0 content) {
      this.kind = kind;
      this.content = content;
      this.flags = flags;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      int currentKind = this.kind;
      u0.k_2 composer = (u0.k_2)composerArg;
      ((Integer)changedArg).intValue();
      switch(currentKind) {
         case 0: {
            // OR-ing with 1 forces bit 0 on, so 6 becomes 7 and 7 stays 7.
            int changed = u0.p1_2.b(this.flags | 1);
            CustomerServiceScreenKt.CustomerServiceScreen(this.content, composer, changed);
            return Unit.INSTANCE;
         }
         case 1: {
            int changed = u0.p1_2.b(this.flags | 1);
            CustomerServiceDialog.ShowCustomerServiceDialog(this.content, composer, changed);
            return Unit.INSTANCE;
         }
         default: {
            int changed = u0.p1_2.b(this.flags | 1);
            QiAnalysisKt.SettingsSection(this.content, composer, changed);
            return Unit.INSTANCE;
         }
      }
   }
}
