/*
 * Click action that captures three untyped values and a mode. The mode decides how the values are
 * cast and used: forwarding a volume and piece to a callback, handing a tracking number to a view
 * and showing a toast, recording a building scope and navigating, swapping a selected book, or
 * switching an activity to portrait. Each value's type must match what its mode expects, or the
 * cast throws when the action runs.
 */
package com.telriza.app.dianji;

import android.app.Activity;
import android.content.Context;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.ScopeStore;
import com.telriza.app.qingnang.Book;
import com.telriza.app.shop.MallTracking;
import com.telriza.app.shop.ShopComposables;
import com.telriza.app.screens.LijiScreenKt;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.V4ScreensDHubKt;

/** Click action with three captured values whose meaning depends on the mode. */
public final class MultiStepAction implements I4.a_2 {
   public final Object $input;
   public final Object $state;
   public final Object $view;
   public final int $mode;

   /**
    * The constructor parameters are ordered view, input, state, with the mode last, while the
    * fields are declared input, state, view.
    */
   public MultiStepAction(Object view, Object input, Object state, int mode) {
      this.$mode = mode;
      this.$view = view;
      this.$input = input;
      this.$state = state;
   }

   @Override
   public final Object a() {
      String name = null;
      switch (this.$mode) {
         case 0:
            DjVolume volume = (DjVolume)this.$input;
            PieceSummary piece = (PieceSummary)this.$state;
            ((I4.p_2)this.$view).i(volume, piece);
            return u4.q_2.a;
         case 1:
            MallTracking tracking = (MallTracking)this.$input;
            o1.b_2 clip = new o1.b_2(tracking.getTrackingNo(), null, 6);
            ((g1.n0_2)this.$view).b(clip);
            // The toast is shown once the call on $view returns, using $state as the Context.
            ShopComposables.showToast((Context)this.$state, "已复制运单号");
            return u4.q_2.a;
         case 2:
            ((u0.n0_2)this.$state).setValue(Boolean.FALSE);
            BuildingDto building = (BuildingDto)this.$view;
            long buildingId;
            // A null building is recorded with id 0L and an empty name, so ScopeStore.setBuilding
            // always receives a non-null name.
            if (building != null) {
               buildingId = building.getId();
            } else {
               buildingId = 0L;
            }

            if (building != null) {
               name = V4ScreensDHubKt.resolveDisplayName(building);
            }

            String buildingName = name;
            if (name == null) {
               buildingName = "";
            }

            ScopeStore.setBuilding(buildingName, buildingId);
            ((NavActions)this.$input).getPush().b(PageId.RIKE_LIST);
            return u4.q_2.a;
         case 3:
            ((u0.n0_2)this.$input).setValue((Book)this.$view);
            ((u0.n0_2)this.$state).setValue(null);
            return u4.q_2.a;
         default:
            // Any mode other than 0 to 3 uses $view as the Activity and passes the two state
            // holders with the fixed value "portrait".
            LijiScreenKt.setOrientation((Activity)this.$view, (u0.n0_2)this.$input, (u0.n0_2)this.$state, "portrait");
            return u4.q_2.a;
      }
   }
}
