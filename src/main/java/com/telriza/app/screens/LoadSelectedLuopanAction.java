/*
 * Selects a record into a state and, when updateName is set, maps the record's type through
 * V4ScreensDHubKt.toDirectionName into the direction-name state.
 */
package com.telriza.app.screens;

import app.function.Nullary;
import com.telriza.app.luopanapi.RecordDto;
import runtime.MutableState;
import core.Unit;

public final class LoadSelectedLuopanAction implements Nullary {
   public final RecordDto record;
   public final boolean updateName;
   public final MutableState<RecordDto> selectedRecordState;
   public final MutableState<String> directionNameState;

   public LoadSelectedLuopanAction(RecordDto record, boolean updateName, MutableState<RecordDto> state, MutableState<String> directionNameState) {
      this.record = record;
      this.updateName = updateName;
      this.selectedRecordState = state;
      this.directionNameState = directionNameState;
   }

   @Override
   public final Object invoke() {
      int defaultIndex = V4ScreensDHubKt.defaultIndex;
      // The record is stored before the name mapping, whatever updateName is.
      selectedRecordState.setValue(record);
      if (updateName) {
         String type = record.getType();
         String directionName = V4ScreensDHubKt.toDirectionName(type);
         // A null mapping leaves the previous direction name in place instead of clearing it.
         if (directionName != null)
            directionNameState.setValue(directionName);
      }
      return Unit.INSTANCE;
   }
}
