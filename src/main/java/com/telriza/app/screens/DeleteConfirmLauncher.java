/*
 * Click handler that asks a host callback to show a delete confirmation for one record. It derives
 * a title from the record type, builds a message containing the number of related items, and
 * passes a DeleteRecordAction carrying the record, items, scope, repository and both states. The
 * deletion itself happens only if the host later runs that action.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class DeleteConfirmLauncher implements Function0 {
   public final Function3 host;
   public final RecordDto record;
   public final List items;
   public final CoroutineScope scope;
   public final LuopanRepository repository;
   public final MutableState state;
   public final MutableIntState listState;

   public DeleteConfirmLauncher(Function3 host, RecordDto record, List items, CoroutineScope scope, LuopanRepository repository, MutableState state, MutableIntState listState) {
      this.host = host;
      this.record = record;
      this.items = items;
      this.scope = scope;
      this.repository = repository;
      this.state = state;
      this.listState = listState;
   }

   @Override
   public final Object invoke() {
      RecordDto record = this.record;
      String type = record.getType();
      int screenId = RecordsScreenKt.SCREEN_ID;
      // A type starting with the fixed prefix loses it. Any other type is shown as it is.
      String title = StringsKt.removePrefix(type, "\u5185\u00b7");
      List items = this.items;
      // For a list of 3 items, the count 3 is spliced between the two fixed text pieces. An empty
      // list gives 0.
      String message = "\u8be5\u5750\u5411\u53ca\u5176 " + items.size() + " \u6761\u52a8\u8c61\u5c06\u4e00\u5e76\u5220\u9664\u3002";
      MutableState state = this.state;
      MutableIntState listState = this.listState;
      CoroutineScope scope = this.scope;
      LuopanRepository repository = this.repository;
      // This matches DeleteConfirmAction kind 0 except that the final variant argument is 1
      // instead of 0.
      DeleteRecordAction confirm = new DeleteRecordAction(record, items, scope, repository, state, listState, 1);
      this.host.invoke(title, message, confirm);
      return Unit.INSTANCE;
   }
}
