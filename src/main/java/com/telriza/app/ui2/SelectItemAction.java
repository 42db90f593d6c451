/*
 * Handles picking an entry by position. It takes the Project at that index from readings and makes
 * it the selected project. It then refreshes the title and note states and resets the
 * record-related states to empty values. Finally it hands the project to a
 * ProjectStakeRecordsLoader through U4.f_2.b on scope. The fields are the states this action and
 * the loader share.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.Project;
import java.util.List;

public final class SelectItemAction implements K4.l_2 {
   public final List readings;
   public final t0.p0_2 selectedProject;
   public final t0.p0_2 errorMsg;
   public final t0.p0_2 tabIndex;
   public final t0.p0_2 recordList;
   public final t0.p0_2 theta1;
   public final t0.p0_2 useragent;
   public final t0.p0_2 selection;
   public final t0.p0_2 completed;
   public final U4.E_2 scope;
   public final LuopanRepository repository;
   public final t0.p0_2 progressState;
   public final t0.p0_2 resultList;
   public final t0.p0_2 statusState;

   public SelectItemAction(List readings, t0.p0_2 selectedProject, t0.p0_2 errorMsg, t0.p0_2 tabIndex, t0.p0_2 recordList,
           t0.p0_2 theta1, t0.p0_2 useragent, t0.p0_2 selection, t0.p0_2 completed, U4.E_2 scope,
           LuopanRepository repository, t0.p0_2 progressState, t0.p0_2 resultList, t0.p0_2 statusState) {
      this.readings = readings;
      this.selectedProject = selectedProject;
      this.errorMsg = errorMsg;
      this.tabIndex = tabIndex;
      this.recordList = recordList;
      this.theta1 = theta1;
      this.useragent = useragent;
      this.selection = selection;
      this.completed = completed;
      this.scope = scope;
      this.repository = repository;
      this.progressState = progressState;
      this.resultList = resultList;
      this.statusState = statusState;
   }

   @Override
   public final Object b(Object o) {
      // The argument must be an Integer index inside readings. An out-of-range value makes get
      // throw before any state is written.
      int position = (Integer) o;
      Project project = (Project) readings.get(position);
      selectedProject.setValue(project);
      String title = project.getTitle();
      boolean titleBlank = S4.p_2.Y(title);
      // errorMsg receives the title only when S4.p_2.Y returns false for it. Otherwise the state
      // is set to its own current value, which leaves it unchanged.
      errorMsg.setValue(titleBlank ? (String) errorMsg.getValue() : title);
      String note = project.getNote();
      boolean noteBlank = S4.p_2.Y(note);
      // The note follows the same rule and goes into tabIndex.
      tabIndex.setValue(noteBlank ? (String) tabIndex.getValue() : note);
      // The same x4.u_2.a instance is written to both recordList and theta1.
      x4.u_2 emptyList = x4.u_2.a;
      recordList.setValue(emptyList);
      theta1.setValue(emptyList);
      // These resets happen before the loader is created, so it starts from cleared states instead
      // of the previous project's values.
      useragent.setValue(null);
      selection.setValue(null);
      completed.setValue(Boolean.FALSE);
      // The loader receives the repository, the project and seven states, including the four just
      // reset, and its last argument is null.
      ProjectStakeRecordsLoader loader = new ProjectStakeRecordsLoader(repository, project, progressState, resultList,
              statusState, selection, theta1, useragent, recordList, null);
      U4.f_2.b(scope, null, null, loader, 3);
      return w4.q_2.a;
   }
}
