/*
 * Action with two behaviours fixed by its constructor. The navigation constructor (mode 0) closes
 * a dialog, sets the ProjectContext scope to the chosen project's name and id with
 * CurrentSelection as fallback, and pushes the PAIPAN_LIST page. The scope constructor (mode 1)
 * launches an ExportRecordsTask with the context and loading flag in the given coroutine scope.
 * target and extra change type with mode.
 */
package com.telriza.app.screens;

import android.content.Context;
import app.function.Nullary;
import com.telriza.app.luopanapi.CurrentSelection;
import com.telriza.app.luopanapi.ProjectContext;
import com.telriza.app.luopanapi.ProjectDto;
import coroutines.CoroutineBuildersKt;
import coroutines.CoroutineScope;
import runtime.MutableState;
import core.Unit;

public final class LuopanResetAction implements Nullary {
   public final int mode;
   public final Object target;
   public final Object extra;
   public final MutableState<Boolean> flag;

   public LuopanResetAction(CoroutineScope scope, Context context, MutableState<Boolean> flagState) {
      this.mode = 1;
      this.target = scope;
      this.extra = context;
      this.flag = flagState;
   }

   public LuopanResetAction(NavActions navActions, MutableState<Boolean> flagState, MutableState<ProjectDto> projectState) {
      this.mode = 0;
      this.target = navActions;
      this.flag = flagState;
      this.extra = projectState;
   }

   @Override
   public final Object invoke() {
      Unit unit;
      long id;
      String name;
      switch (this.mode) {
         case 0: {
            this.flag.setValue(Boolean.FALSE);
            ProjectContext projectContext = ProjectContext.INSTANCE;

            ProjectDto project = (ProjectDto) ((MutableState) extra).getValue();
            if (project != null) {
               // The id and name fall back independently: a project with a null name still
               // supplies its own id, while the name comes from CurrentSelection.
               id = project.getId();
            } else {
               CurrentSelection.INSTANCE.getClass();
               id = CurrentSelection.getCurrentId();
            }

            ProjectDto project2 = (ProjectDto) ((MutableState) extra).getValue();
            if (project2 == null || (name = project2.getName()) == null) {
               CurrentSelection.INSTANCE.getClass();
               name = CurrentSelection.getCurrentName();
            }

            projectContext.getClass();
            // setScope takes the name first, then the id; navigation follows only after the scope
            // is set.
            ProjectContext.setScope(name, id);
            ((NavActions) target).getPush().invoke(PageId.PAIPAN_LIST);
            unit = Unit.INSTANCE;
            return unit;
         }
         // Any mode other than 0 runs the export.
         default: {
            Context context = (Context) extra;
            MutableState<Boolean> loading = this.flag;
            ExportRecordsTask exportRecordsTask = new ExportRecordsTask(context, loading, null);
            // The export runs inside the launched coroutine; invoke returns at once without
            // waiting for it.
            CoroutineBuildersKt.launch((CoroutineScope) target, null, null, exportRecordsTask, 3);
            return Unit.INSTANCE;
         }
      }
   }
}
