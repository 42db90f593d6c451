/*
 * Click action whose behaviour is picked by mode. Mode 0 reads two string states and passes them
 * to a two-argument callback. Mode 1 closes a dialog, copies the current project and building into
 * SurveyState and pushes the RTK data page. Any other mode requests compass permission. The
 * meaning and type of target, firstArg and secondArg depend on mode, and the casts in invoke must
 * match what the chosen constructor stored.
 */
package com.telriza.app.screens;

import android.content.Context;
import app.function.Binary;
import app.function.Nullary;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.CurrentSelection;
import text.StringUtils;
import runtime.MutableState;
import core.Function;
import core.Unit;

public final class ConfirmInputAction implements Nullary {
   public final int mode;
   public final Object target;
   public final Object firstArg;
   public final Object secondArg;

   public ConfirmInputAction(Function callback, Object arg0, Object arg1, int mode) {
      this.mode = mode;
      this.target = callback;
      this.firstArg = arg0;
      this.secondArg = arg1;
   }

   /**
    * Fixes mode 1; the dialog flag goes into firstArg and the navigation actions into secondArg,
    * which is the order case 1 reads them back.
    */
   public ConfirmInputAction(BuildingDto dto, NavActions navActions, MutableState<Boolean> dialogFlag) {
      this.mode = 1;
      this.target = dto;
      this.secondArg = navActions;
      this.firstArg = dialogFlag;
   }

   @Override
   public final Object invoke() {
      switch (this.mode) {
         case 0: {
            String nameA = (String)((MutableState) firstArg).getValue();
            String textB = ((MutableState<String>) secondArg).getValue();
            // A blank second text falls back to the first, so name "A" with text "  " calls the
            // callback with ("A", "A").
            if (StringUtils.isBlank(textB)) {
               textB = ((MutableState<String>) firstArg).getValue();
            }

            ((Binary)this.target).invoke(nameA, textB);
            return Unit.INSTANCE;
         }
         case 1: {
            MutableState<Boolean> dialogFlag = (MutableState<Boolean>) this.firstArg;
            // The dialog is closed before any SurveyState update or navigation.
            dialogFlag.setValue(Boolean.FALSE);
            SurveyState.INSTANCE.getClass();
            CurrentSelection.INSTANCE.getClass();
            long id = CurrentSelection.getCurrentId();
            SurveyState.setProjectId(id);
            SurveyState.setProjectName(CurrentSelection.getCurrentName());

            BuildingDto building = (BuildingDto) this.target;
            // With no building the stored building id is 0.
            SurveyState.setBuildingId(building != null ? building.getId() : 0L);

            String name;
            // If there is no building, or its display name resolves to null, the current
            // selection's name is stored as the building name as well.
            if (building != null && (name = V4ScreensDHubKt.resolveDisplayName(building)) != null) {
               SurveyState.setBuildingName(name);
            } else {
               CurrentSelection.INSTANCE.getClass();
               SurveyState.setBuildingName(CurrentSelection.getCurrentName());
            }

            NavActions navActions = (NavActions) this.secondArg;
            // Navigation happens only after all four SurveyState values are set.
            navActions.getPush().invoke(PageId.RTK_DATA);
            return Unit.INSTANCE;
         }
         default: {
            Nullary launcher = (Nullary) target;
            Context context = (Context) firstArg;
            NavActions navActions = (NavActions) secondArg;
            // The fixed string literal is passed unchanged as the last argument of the permission
            // request.
            String target = "\u65b9\u4f4d";
            V4ScreensLuopanDialKt.requestCompassPermission(launcher, context ,navActions, target);
            return Unit.INSTANCE;
         }
      }
   }
}
