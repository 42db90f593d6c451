/*
 * Click handler with two behaviours chosen by kind. Kind 0 asks the host callback to show a
 * confirmation with a title, a message that includes the item count, and a DeleteRecordAction to
 * run on confirm, so nothing is deleted here. Kind 1 starts a DeleteAllRecordsCoroutine in the
 * given scope, guarded by the busy state so repeated clicks while it runs start no second job. The
 * host, arg1, arg2 and index fields hold different types per kind, and invoke casts them back
 * accordingly.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteConfirmAction implements Function0 {
   /**
    * 0 selects the confirmation path. Any other value, which the second constructor sets to 1,
    * takes the bulk delete path.
    */
   public final int kind;
   public final Object host;
   public final Object arg1;
   public final Object arg2;
   public final CoroutineScope scope;
   public final LuopanRepository repository;
   public final MutableState busy;
   public final MutableState index;

   /**
    * Kind 0: host receives the title, the message and the confirm action, arg1 is the record, and
    * arg2 is its items. The MutableIntState index is kept in a MutableState field and is cast back
    * in invoke.
    */
   public DeleteConfirmAction(Function3 host, RecordDto record, List items, CoroutineScope scope, LuopanRepository repository, MutableState busy, MutableIntState index) {
      this.kind = 0;
      this.host = host;
      this.arg1 = record;
      this.arg2 = items;
      this.scope = scope;
      this.repository = repository;
      this.busy = busy;
      this.index = index;
   }

   /**
    * Kind 1: host is the navigator, and arg1, arg2 and index are states handed straight to the
    * delete job.
    */
   public DeleteConfirmAction(CoroutineScope scope, MutableState busy, AppNavigator navigator, MutableState arg1, MutableState arg2, LuopanRepository repository, MutableState index) {
      this.kind = 1;
      this.scope = scope;
      this.busy = busy;
      this.host = navigator;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.repository = repository;
      this.index = index;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         default: {
            MutableState busy = this.busy;
            // Only one delete job runs at a time.
            if (!(Boolean) busy.getValue()) {
               // Busy is set before launching, so a second click arriving before the coroutine
               // starts already sees true. The same busy state is also passed into the job.
               busy.setValue(Boolean.TRUE);
               DeleteAllRecordsCoroutine job = new DeleteAllRecordsCoroutine(this.repository, (AppNavigator) this.host, (MutableState) this.arg1, (MutableState) this.arg2, this.index, busy, null);
               BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
            }
            return Unit.INSTANCE;
         }
         case 0: {
            RecordDto record = (RecordDto) this.arg1;
            // The title is the record type with a fixed prefix removed when present. A type
            // without that prefix is used unchanged.
            String title = StringsKt.removePrefix(record.getType(), "\u5185\u00b7");
            List items = (List) this.arg2;
            String message = "\u8be5\u5750\u5411\u53ca\u5176 " + items.size() + " \u6761\u52a8\u8c61\u5c06\u4e00\u5e76\u5220\u9664\u3002";
            MutableState busy = this.busy;
            MutableIntState index = (MutableIntState) this.index;
            // The trailing 0 is the variant argument of DeleteRecordAction. DeleteConfirmLauncher
            // builds the same action with 1.
            DeleteRecordAction confirm = new DeleteRecordAction(record, items, this.scope, this.repository, busy, index, 0);
            ((Function3) this.host).invoke(title, message, confirm);
            return Unit.INSTANCE;
         }
      }
   }
}
