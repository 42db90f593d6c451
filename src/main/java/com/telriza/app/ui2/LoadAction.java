/*
 * A no-argument action whose case is chosen by projectState, with the generic fields carrying
 * different meanings per case. Case 0 fills name and remark states from a Project and lowers two
 * flags. Case 1 starts a DeleteDoorLambda through U4.f_2.b, and case 2 does the same with a
 * CaseRecordSaver. The default writes a string and clears three states. Each typed constructor
 * fixes its case, and the last one takes the case from its caller.
 */
package com.telriza.app.ui2;

import android.content.Context;
import com.telriza.app.liqi.CaseRepository;
import com.telriza.app.liqi.ChartInfo;
import com.telriza.app.liqi.FengShuiData;
import com.telriza.app.luopanapi.DoorDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.Project;

public final class LoadAction implements K4.a_2 {
   public final int projectState;
   public final Object subject;
   public final Object flag;
   public final Object address;
   public final t0.p0_2 sequence;
   public final Object extra;

   /**
    * Always selects case 1. The t0.m0_2 is kept in extra and later handed to DeleteDoorLambda.
    */
   public LoadAction(U4.E_2 flag, LuopanRepository address, DoorDto subject, t0.m0_2 extra, t0.p0_2 sequence) {
      this.projectState = 1;
      this.subject = subject;
      this.flag = flag;
      this.address = address;
      this.sequence = sequence;
      this.extra = extra;
   }

   /**
    * Always selects case 2. Here extra holds the Context that CaseRecordSaver receives.
    */
   public LoadAction(ChartInfo subject, Z4.c_2 flag, t0.p0_2 sequence, CaseRepository address, Context extra) {
      this.projectState = 2;
      this.subject = subject;
      this.flag = flag;
      this.sequence = sequence;
      this.address = address;
      this.extra = extra;
   }

   /**
    * The generic constructor, used for case 0 and the default. Any projectState other than 0, 1 or
    * 2 reaches the default branch, which expects a String subject.
    */
   public LoadAction(Object subject, t0.p0_2 sequence, t0.p0_2 flag, t0.p0_2 address, t0.p0_2 extra, int projectState) {
      this.projectState = projectState;
      this.subject = subject;
      this.sequence = sequence;
      this.flag = flag;
      this.address = address;
      this.extra = extra;
   }

   @Override
   public final Object c() {
      t0.p0_2 state = this.sequence;
      Object extraValue = this.extra;
      Object addressValue = this.address;
      Object flagValue = this.flag;
      Object subjectValue = this.subject;
      // The fields are read into locals once, then cast to the type each case expects. A
      // mismatched constructor makes the cast throw ClassCastException.
      switch (projectState) {
         case 0: {
            Project project = (Project) subjectValue;
            state.setValue(project.getName());
            String remark = project.getRemark();
            ((t0.p0_2) flagValue).setValue(remark);
            // addressValue and extraValue are the third and fourth state arguments of the generic
            // constructor. Both are written false.
            PermissionUtils.writeDialogFlag((t0.p0_2) addressValue, false);
            PermissionUtils.writeMenuFlag((t0.p0_2) extraValue, false);
            return w4.q_2.a;
         }
         case 1: {
            DoorDto door = (DoorDto) subjectValue;
            int spacing = V4ScreensDHubKt.DEFAULT_SPACING;
            LuopanRepository repository = (LuopanRepository) addressValue;
            t0.p0_2 target = this.sequence;
            t0.m0_2 counter = (t0.m0_2) extraValue;
            // The door job receives the repository, the door, the counter and the sequence state,
            // and its first argument is null.
            DeleteDoorLambda deleteDoor = new DeleteDoorLambda(null, repository, door, counter, target);
            U4.f_2.b((U4.E_2) flagValue, null, null, deleteDoor, 3);
            return w4.q_2.a;
         }
         case 2: {
            ChartInfo chart = (ChartInfo) subjectValue;
            w4.q_2 result;
            // Nothing is saved when there is no chart or when the sequence state still holds null.
            // Both paths return without touching any state.
            if (chart == null) {
               result = w4.q_2.a;
            } else {
               FengShuiData data = (FengShuiData) state.getValue();
               if (data == null) {
                  result = w4.q_2.a;
               } else {
                  CaseRepository repository = (CaseRepository) addressValue;
                  Context context = (Context) extraValue;
                  // In this case sequence holds a FengShuiData rather than a string, so it is read
                  // instead of written.
                  CaseRecordSaver saver = new CaseRecordSaver(chart, data, repository, context, null);
                  U4.f_2.b((Z4.c_2) flagValue, null, null, saver, 3);
                  result = w4.q_2.a;
               }
            }
            return result;
         }
         default:
            // Default case: a non-String subject throws at this cast before any state changes.
            state.setValue((String) subjectValue);
            AddBuildingDialogKt.writeBoolState((t0.p0_2) flagValue, false);
            ((t0.p0_2) addressValue).setValue(null);
            ((t0.p0_2) extraValue).setValue(null);
            return w4.q_2.a;
      }
   }
}
