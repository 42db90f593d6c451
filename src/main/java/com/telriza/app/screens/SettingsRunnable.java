/*
 * Acts on a record in one of two ways, picked by mode. Mode 0 fills DraftFormState with the record
 * type, turns on direct save and pushes PageId.D_ADDPARAM. Any other mode passes the record and a
 * value built from its type to ProjectScreens.saveRecordAndNavigate.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.RecordDto;

public final class SettingsRunnable implements I4.a_2 {
   public final int mode;
   public final RecordDto luopan;
   public final NavActions dialog;

   public SettingsRunnable(RecordDto luopan, NavActions dialog, int mode) {
      this.mode = mode;
      this.luopan = luopan;
      this.dialog = dialog;
   }

   @Override
   public final Object a() {
      NavActions dialog = this.dialog;
      RecordDto luopan = this.luopan;
      switch (this.mode) {
         case 0: {
            DraftFormState form = DraftFormState.INSTANCE;
            String type = luopan.getType();
            form.getClass();
            DraftFormState.setXiangLabel(type);
            DraftFormState.setFangDirectSave(true);
            // DraftFormState is written before the push, so both settings are already in place
            // when push.b is called.
            dialog.getPush().b(PageId.D_ADDPARAM);
            return u4.q_2.a;
         }
         default: {
            String type = luopan.getType();
            // type is given twice to Q4.p_2.k0, with "@" between the two, and the result becomes
            // the third argument to saveRecordAndNavigate.
            ProjectScreens.saveRecordAndNavigate((NavActions) dialog, (RecordDto) luopan, Q4.p_2.k0(type, "@", type));
            return u4.q_2.a;
         }
      }
   }
}
