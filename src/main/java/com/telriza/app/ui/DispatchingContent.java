/*
 * Runs one of four calls again, each taking the same single callback, chosen by id: 0
 * ConsentScreen, 1 ActionRow, 2 FenjinPage, any other value projectLocateDialog. Each branch first
 * passes the stored changed bits, with bit 0 set, through p1_2.b.
 */
package com.telriza.app.ui;

import com.telriza.app.screens.AboutPage;
import com.telriza.app.screens.ProjectMapUtil;
import com.telriza.app.screens.QiAnalysisKt;

import u0.p1_2;

public final class DispatchingContent implements I4.p_2 {
   public final I4.a_2 $content;
   public final int $$changed;
   public final int id;

   /**
    * The parameter order is changed bits, id, content, which differs from the field order. Any id
    * outside 0 to 2 falls to the default branch without error.
    */
   public DispatchingContent(final int $$changed, final int id, final I4.a_2 $content) {
      this.id = id;
      this.$content = $content;
      this.$$changed = $$changed;
   }

   @Override
   public final Object i(Object var1, Object var2) {
      u0.k_2 $composer = (u0.k_2) var1;
      switch (this.id) {
         case 0: {
            int flags = p1_2.b(this.$$changed | 1);
            ConsentScreens.ConsentScreen(this.$content, $composer, flags);
            return u4.q_2.a;
         }
         case 1: {
            int flags = p1_2.b(this.$$changed | 1);
            QiAnalysisKt.ActionRow(this.$content, $composer, flags);
            return u4.q_2.a;
         }
         case 2: {
            int flags = p1_2.b(this.$$changed | 1);
            AboutPage.FenjinPage(this.$content, $composer, flags);
            return u4.q_2.a;
         }
         default: {
            int flags = p1_2.b(this.$$changed | 1);
            ProjectMapUtil.projectLocateDialog(this.$content, $composer, flags);
            return u4.q_2.a;
         }
      }
   }
}
