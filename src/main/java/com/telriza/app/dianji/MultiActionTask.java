/*
 * Click action that captures two untyped values and a mode. The action casts the values
 * differently for each mode to update a state holder, call a callback, navigate through
 * NavActions, or open a URL. Callers must pair each mode with values of the matching types; a
 * mismatch throws ClassCastException when the action runs. Every path returns u4.q_2.a.
 */
package com.telriza.app.dianji;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.telriza.app.legacy.AppSessionState;
import com.telriza.app.legacy.LegacyCaseDto;
import com.telriza.app.luopanapi.AppRecommendItemDto;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.ui.LaunchButtonState;
import com.telriza.app.screens.CoordPoint;
import com.telriza.app.screens.MeasureState;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.PointRegistry;

/** Click action whose two captured values are interpreted according to the mode. */
public final class MultiActionTask implements I4.a_2 {
   public final Object $first;
   public final Object $second;
   public final int $mode;

   /**
    * The constructor takes the mode between the two values, so the argument order differs from the
    * field order.
    */
   public MultiActionTask(Object first, int mode, Object second) {
      this.$mode = mode;
      this.$first = first;
      this.$second = second;
   }

   @Override
   public final Object a() {
      // $first and $second swap roles between modes. For example, in mode 0 the callback is $first
      // and the volume is $second, while in mode 3 the building is $first and the state holder is
      // $second.
      switch (this.$mode) {
         case 0:
            Integer volumeId = ((DjVolume)this.$second).getId();
            ((I4.l_2)this.$first).b(volumeId);
            return u4.q_2.a;
         case 1:
            ((I4.l_2)this.$first).b((CoordPoint)this.$second);
            return u4.q_2.a;
         case 2:
            ((u0.n0_2)this.$second).setValue((String)this.$first);
            return u4.q_2.a;
         case 3:
            Long buildingId = ((BuildingDto)this.$first).getId();
            ((u0.n0_2)this.$second).setValue(buildingId);
            return u4.q_2.a;
         case 4:
            ((u0.n0_2)this.$second).setValue(Boolean.FALSE);
            // Mode 4 clears the boolean state, marks a measure return and resets the axis before
            // pushing B1_AXIS, so the pushed page sees the reset registry.
            MeasureState.setMeasureReturn(true);
            PointRegistry.resetAxis();
            ((NavActions)this.$first).getPush().b(PageId.B1_AXIS);
            return u4.q_2.a;
         case 5:
            // Mode 5 pops only when $first is non-null; $first is checked but never otherwise
            // used.
            if ((n4.a_2.a_3)this.$first != null) {
               ((NavActions)this.$second).getPop().a();
            }

            return u4.q_2.a;
         case 6:
            Context context = (Context)this.$first;
            AppRecommendItemDto item = (AppRecommendItemDto)this.$second;

            try {
               // A failure from parsing the item's URL or from startActivity is caught, for
               // example when no activity can handle the VIEW intent. The action still returns
               // normally.
               Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(item.getUrl()));
               context.startActivity(intent);
            } catch (Throwable error) {
               // Failures to open the link are swallowed.
               u4.l_2.a(error);
            }

            return u4.q_2.a;
         case 7:
            LegacyCaseDto legacyCase = (LegacyCaseDto)this.$first;
            String id = legacyCase.getId();
            String caseId;
            // A null case id is stored as an empty string, so setCaseId never receives null. The
            // navigation check below still sees the null and skips the push.
            if (id == null) {
               caseId = "";
            } else {
               caseId = id;
            }

            AppSessionState.setCaseId(caseId);
            AppSessionState.setBrief(legacyCase);
            id = legacyCase.getId();
            // The session is updated even when navigation does not happen. The page is pushed only
            // when the id is non-null and Q4.p_2.W returns false for it.
            if (id != null && !Q4.p_2.W(id)) {
               ((NavActions)this.$second).getPush().b(PageId.LEGACY_CASE_DETAIL);
            }

            return u4.q_2.a;
         case 8:
            ((u0.n0_2)this.$second).setValue(Boolean.FALSE);
            ((LaunchButtonState)this.$first).launch();
            return u4.q_2.a;
         case 9:
            // Mode 9 sets the state to true only when $first is non-empty. When it is empty, the
            // state is left unchanged rather than set to false.
            if (!((E0.s_2)this.$first).isEmpty()) {
               ((u0.n0_2)this.$second).setValue(Boolean.TRUE);
            }

            return u4.q_2.a;
         // Any mode outside 0 to 9 stores $first as it is into the state holder in $second.
         default:
            ((u0.n0_2)this.$second).setValue(this.$first);
            return u4.q_2.a;
      }
   }
}
