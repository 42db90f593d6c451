/*
 * Runs one of two actions for a measuring or purchase screen using the shared navigation actions
 * and one state. Kind 0 records an add purchase only for a logged-in user, otherwise it asks for
 * login. Any other kind prepares the record session and pushes the azimuth page.
 */
package com.telriza.app.shop;

import com.telriza.app.luopanapi.CurrentSelection;
import com.telriza.app.screens.DraftFormState;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.PointRegistry;
import com.telriza.app.screens.RecordSession;

public final class MeasureAction implements I4.a_2 {
   public final NavActions actions;
   public final u0.n0_2 state;
   // Selects which action runs.
   public final int kind;

   public MeasureAction(NavActions actions, u0.n0_2 state, int kind) {
      this.kind = kind;
      this.actions = actions;
      this.state = state;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
      case 0:
         PurchaseAction purchase = PurchaseAction.ADD;
         NavActions nav = this.actions;
         // When not logged in, login is requested and the state is left unchanged, so
         // PurchaseAction.ADD is stored only after login has succeeded.
         if (!nav.getLoggedIn()) {
            nav.getRequestLogin().a();
            return u4.q_2.a;
         }

         this.state.setValue(purchase);
         return u4.q_2.a;
      default:
         // The reset and the point clearing run on every call to this branch, before the
         // direct-save check, whether or not direct save is on.
         RecordSession.reset();
         PointRegistry.clearAzPoints();
         if (DraftFormState.isFangDirectSave()) {
            RecordSession.enable();
            // The record type joins the xiang label, "@" and the state's string value. For
            // example, label "A" and state "B" give "A@B".
            RecordSession.setRecordType(DraftFormState.getXiangLabel() + "@" + (String) this.state.getValue());
            RecordSession.setBuildingId(CurrentSelection.getCurrentBuildingId());
            RecordSession.setSaveLabel("\u4fdd\u5b58\u5230 " + CurrentSelection.getCurrentName() + DraftFormState.getXiangLabel());
         }

         this.actions.getPush().b(PageId.B4_AZIMUTH);
         return u4.q_2.a;
      }
   }
}
