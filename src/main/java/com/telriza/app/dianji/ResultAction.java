/*
 * Two callbacks share this class, chosen by constructor. Kind 0 either raises a boolean state or
 * runs a fallback action. Kind 1 copies the first record's type, mountain and degree into
 * DraftFormState, then pushes the D_RESULTB page.
 */
package com.telriza.app.dianji;

import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.screens.DraftFormState;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;

import java.util.List;

public final class ResultAction implements I4.a_2 {
   public final int kind;

   public final boolean flag;

   /**
    * Holds the action for kind 0 and the record list for kind 1; state holds the boolean state or
    * the NavActions the same way, so every cast below depends on kind.
    */
   public final Object items;

   public final Object state;

   public ResultAction(List arg0, boolean arg1, NavActions arg2) {
      this.kind = 1;
      this.items = arg0;
      this.flag = arg1;
      this.state = arg2;
   }

   public ResultAction(boolean arg0, I4.a_2 arg1, u0.n0_2 arg2) {
      this.kind = 0;
      this.flag = arg0;
      this.items = arg1;
      this.state = arg2;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
       case 0:
         if (this.flag) {
            u0.n0_2 target = (u0.n0_2)this.state;
            target.setValue(Boolean.TRUE);
         } else {
            I4.a_2 action = (I4.a_2)this.items;
            action.a();
         }
         return u4.q_2.a;

       default:
         RecordDto record = (RecordDto)v4.r_2.g0((List)this.items);
         String xiangLabel;
         // A missing record or a null type falls back to one of two fixed labels, chosen by flag.
         if (record == null || (xiangLabel = record.getType()) == null) {
            xiangLabel = this.flag ? "\u5893\u5411" : "\u5c4b\u5411";
         }
         DraftFormState.setXiangLabel(xiangLabel);

         String zuoLabel;
         if (record == null || (zuoLabel = record.getMountain()) == null) {
            zuoLabel = "";
         }
         DraftFormState.setZuoLabel(zuoLabel);

         // A missing record or degree leaves 0.0, just as a null mountain leaves an empty label.
         double zuoDeg = 0.0;
         if (record != null) {
            Double deg = record.getLuopanDeg();
            if (deg != null) {
               zuoDeg = deg;
            }
         }

         DraftFormState.setZuoDeg(zuoDeg);

         NavActions nav = (NavActions)this.state;
         PageId destination = PageId.D_RESULTB;
         nav.getPush().b(destination);
         return u4.q_2.a;
      }
   }
}
