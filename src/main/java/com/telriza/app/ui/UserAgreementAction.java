/*
 * Sets one state holder to a fixed value chosen by id, so a single class can serve many click
 * handlers. Depending on the branch the value is the agreement address, a short code string, true,
 * false or null. Id 9 instead passes the holder to QiAnalysisKt.writeBooleanState with false, and
 * any id above 17 clears it to null, just as 17 does.
 */
package com.telriza.app.ui;

import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.QiAnalysisKt;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;

import u0.n0_2;

public final class UserAgreementAction implements I4.a_2 {
   public final n0_2 $i;
   public final int id;

   /**
    * The value type written depends on id: a string for 0, 2, 4 and 8; a boolean for 3, 5, 7, 10
    * to 13 and 15; null for the rest except 9. Nothing checks that the holder suits the id it is
    * paired with.
    */
   public UserAgreementAction(final n0_2 $i, final int id) {
      this.$i = $i;
      this.id = id;
   }

   @Override
   public final Object a() {
      n0_2 state = this.$i;
      switch (this.id) {
         case 0:
            state.setValue("https://portal.example/luopanapi/legal/agreement");
            return u4.q_2.a;
         case 1:
            state.setValue(null);
            return u4.q_2.a;
         case 2:
            state.setValue("bt");
            return u4.q_2.a;
         case 3:
            state.setValue(Boolean.TRUE);
            return u4.q_2.a;
         case 4:
            state.setValue("mt");
            return u4.q_2.a;
         case 5: {
            int flag = AlignScreenKt.initFlag;
            state.setValue(Boolean.TRUE);
            return u4.q_2.a;
         }
         case 6:
            state.setValue(null);
            return u4.q_2.a;
         case 7:
            state.setValue(Boolean.TRUE);
            return u4.q_2.a;
         case 8: {
            int flag = V4ScreensDHubKt.initFlag;
            state.setValue("m");
            return u4.q_2.a;
         }
         case 9:
            QiAnalysisKt.writeBooleanState(state, false);
            return u4.q_2.a;
         case 10:
            state.setValue(Boolean.TRUE);
            return u4.q_2.a;
         case 11:
            state.setValue(Boolean.TRUE);
            return u4.q_2.a;
         case 12:
            state.setValue(Boolean.FALSE);
            return u4.q_2.a;
         case 13:
            state.setValue(Boolean.TRUE);
            return u4.q_2.a;
         case 14:
            state.setValue(null);
            return u4.q_2.a;
         case 15:
            state.setValue(Boolean.FALSE);
            return u4.q_2.a;
         case 16: {
            int flag = SurveyScreensKt.initFlag;
            state.setValue(null);
            return u4.q_2.a;
         }
         case 17:
            state.setValue(null);
            return u4.q_2.a;
         default:
            state.setValue(null);
            return u4.q_2.a;
      }
   }
}
