/*
 * A no-argument action whose behaviour is picked by deleteState. Cases 0, 2 and the default copy a
 * value from subject into valueState and clear the state held in addState. Case 1 records the
 * chosen building in RtkSessionState and opens two pages. The first constructor always selects
 * case 1, and the second lets the caller choose any case.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.AddBuildingState;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.CategoryDto;
import com.telriza.app.qingnang.Book;

public final class ResetAction implements K4.a_2 {
   public final int deleteState;
   public final Object subject;
   public final Object addState;
   public final t0.p0_2 valueState;

   public ResetAction(BuildingDto subject, NavigationActions addState, t0.p0_2 valueState) {
      this.deleteState = 1;
      this.subject = subject;
      this.addState = addState;
      this.valueState = valueState;
   }

   public ResetAction(Object subject, t0.p0_2 valueState, t0.p0_2 addState, int deleteState) {
      this.deleteState = deleteState;
      this.subject = subject;
      this.valueState = valueState;
      this.addState = addState;
   }

   @Override
   public final Object c() {
      Object second = addState;
      Object first = subject;
      t0.p0_2 state = valueState;
      // Any deleteState other than 0, 1 or 2 runs the default branch, which casts subject to Book.
      // Callers of the generic constructor must match subject's type to the case they pick.
      switch (deleteState) {
         case 0:
            state.setValue((String) first);
            ((t0.p0_2) second).setValue(null);
            return w4.q_2.a;
         case 1: {
            state.setValue(Boolean.FALSE);
            // The project id and name come from AddBuildingState, not from the building, and are
            // written before the building fields.
            long currentId = AddBuildingState.getCurrentId();
            RtkSessionState.setRtkProjectId(currentId);
            RtkSessionState.setRtkProjectName(AddBuildingState.getCurrentName());
            BuildingDto building = (BuildingDto) first;
            // A null building stores id 0 here rather than failing.
            RtkSessionState.setRtkBuildingId(building != null ? building.getId() : 0L);
            String name;
            // The building name falls back to AddBuildingState's current name when there is no
            // building and also when resolveDisplayName returns null.
            if (building == null || (name = V4ScreensDHubKt.resolveDisplayName(building)) == null) {
               name = AddBuildingState.getCurrentName();
            }
            RtkSessionState.setRtkBuildingName(name);
            NavigationActions actions = (NavigationActions) second;
            // navigate runs for RTK_DATA first and RTK_SURVEYS second, so RTK_SURVEYS is the last
            // page requested.
            actions.getPush().navigate(AppPage.RTK_DATA);
            actions.getPush().navigate(AppPage.RTK_SURVEYS);
            return w4.q_2.a;
         }
         case 2:
            // Only the category's name is stored, not the CategoryDto itself.
            state.setValue(((CategoryDto) first).getName());
            ((t0.p0_2) second).setValue(null);
            return w4.q_2.a;
         default: {
            int flags = QingnangScreenKt.SCREEN_FLAGS;
            state.setValue((Book) first);
            ((t0.p0_2) second).setValue(null);
            return w4.q_2.a;
         }
      }
   }
}
