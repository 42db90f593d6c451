/*
 * Runs one of two calls again with arguments captured at construction. The first constructor sets
 * id 0, and i then calls LoginScreen; the second sets id 1, and i calls showSlider. The two
 * untyped fields hold different types in each mode, so each branch casts them back.
 */
package com.telriza.app.ui;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.QiAnalysisKt;

import u0.p1_2;

public final class ActionContent implements I4.p_2 {
   public final int id;
   public final I4.a_2 $onNavigateBack;
   public final Object $onLoggedIn;
   public final Object $viewModel;
   public final int $$changed;

   public ActionContent(final I4.a_2 $onNavigateBack, final I4.a_2 $onLoggedIn, final LoginViewModel $viewModel, final int $$changed) {
      this.id = 0;
      this.$onNavigateBack = $onNavigateBack;
      this.$onLoggedIn = $onLoggedIn;
      this.$viewModel = $viewModel;
      this.$$changed = $$changed;
   }

   /**
    * Reuses the shared fields in a different layout: the path goes into $onLoggedIn, the selection
    * callback into $viewModel and the restore callback into $onNavigateBack, and the default
    * branch of i casts them back in that layout.
    */
   public ActionContent(final NavActions $path, final I4.l_2 $onSelect, final I4.a_2 $restoreDefault, final int $$changed) {
      this.id = 1;
      this.$onLoggedIn = $path;
      this.$viewModel = $onSelect;
      this.$onNavigateBack = $restoreDefault;
      this.$$changed = $$changed;
   }

   @Override
   public final Object i(Object var1, Object var2) {
      u0.k_2 $composer = (u0.k_2) var1;
      switch (this.id) {
         case 0: {
            int flags = p1_2.b(this.$$changed | 1);
            I4.a_2 onLoggedIn = (I4.a_2) this.$onLoggedIn;
            LoginViewModel viewModel = (LoginViewModel) this.$viewModel;
            LoginScreenKt.LoginScreen(this.$onNavigateBack, onLoggedIn, viewModel, $composer, flags);
            return u4.q_2.a;
         }
         default: {
            int flags = p1_2.b(this.$$changed | 1);
            QiAnalysisKt.showSlider((NavActions) this.$onLoggedIn, (I4.l_2) this.$viewModel, this.$onNavigateBack, $composer, flags);
            return u4.q_2.a;
         }
      }
   }
}
