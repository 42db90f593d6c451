/*
 * Click handler that, with no confirmation step, launches a DeleteDoorContinuation in the given
 * coroutine scope for one record. It passes the repository and both states so the job can update
 * them. Each invocation launches a new job, and unlike DeleteConfirmAction there is no busy state
 * guarding repeat clicks.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class DeleteLaunchAction implements Function0 {
   public final RecordDto record;
   public final CoroutineScope scope;
   public final LuopanRepository repository;
   public final MutableState state;
   public final MutableIntState listState;

   /**
    * Parameter order differs from field order: listState comes before state here, and the job
    * receives them in that same order.
    */
   public DeleteLaunchAction(CoroutineScope scope, LuopanRepository repository, RecordDto record, MutableIntState listState, MutableState state) {
      this.record = record;
      this.scope = scope;
      this.repository = repository;
      this.state = state;
      this.listState = listState;
   }

   @Override
   public final Object invoke() {
      RecordDto record = this.record;
      int screenId = RecordsScreenKt.SCREEN_ID;
      DeleteDoorContinuation job = new DeleteDoorContinuation(this.repository, record, this.listState, this.state, null);
      // launch returns at once, so invoke completes before the delete does.
      BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
      return Unit.INSTANCE;
   }
}
