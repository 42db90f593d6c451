/*
 * Runs one of three repository-backed actions when invoked. Kind 0 sets a loading state and hands
 * a LoadOrdersCoroutine to S4.f_2.b with the host scope. Kind 1 delegates to
 * OrderTrackingScreenKt.launchTrackingLoad. Kind 2 opens a confirm dialog whose confirm step is a
 * RemoveRecordCallback. Each constructor fixes kind and fills the shared fields, and a() casts
 * them back according to that kind.
 */
package com.telriza.app.shop;

import android.content.Context;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;
import com.telriza.app.screens.RemoveRecordCallback;
import com.telriza.app.screens.V4ScreensDHubKt;

public final class LoadAction implements I4.a_2 {
   // Selects the action: 0 loads orders, 1 loads tracking data, 2 confirms removing a record.
   public final int kind;
   /**
    * host is the X4.c_2 scope for kinds 0 and 1 and the I4.q_2 dialog callback for kind 2. second,
    * third and fourth also change meaning per constructor: fourth is a state, a Context or a
    * counter.
    */
   public final Object host;
   public final Object second;
   public final Object third;
   public final LuopanRepository repository;
   public final u0.n0_2 state;
   public final Object fourth;

   public LoadAction(I4.q_2 confirmDialog, RecordDto record, S4.E_2 scope, LuopanRepository repository, u0.n0_2 state, u0.k0_2 counter) {
      this.kind = 2;
      this.host = confirmDialog;
      this.second = record;
      this.third = scope;
      this.repository = repository;
      this.state = state;
      this.fourth = counter;
   }

   /**
    * Kinds 1 and 0 both take a scope first, and overload resolution tells them apart by whether
    * the repository or a state comes second.
    */
   public LoadAction(X4.c_2 scope, LuopanRepository repository, u0.n0_2 state, u0.n0_2 secondState, u0.n0_2 thirdState, u0.n0_2 fourthState) {
      this.kind = 1;
      this.host = scope;
      this.repository = repository;
      this.state = state;
      this.second = secondState;
      this.third = thirdState;
      this.fourth = fourthState;
   }

   public LoadAction(X4.c_2 scope, u0.n0_2 state, LuopanRepository repository, Context context, u0.n0_2 secondState, u0.n0_2 thirdState) {
      this.kind = 0;
      this.host = scope;
      this.state = state;
      this.repository = repository;
      this.fourth = context;
      this.second = secondState;
      this.third = thirdState;
   }

   @Override
   public final Object a() {
      LuopanRepository repo = this.repository;
      Object fourthValue = this.fourth;
      Object thirdValue = this.third;
      Object hostValue = this.host;
      Object secondValue = this.second;
      switch (this.kind) {
      case 0:
         u0.n0_2 loading = this.state;
         // The loading state is set to TRUE before the coroutine object is built and passed to
         // S4.f_2.b.
         loading.setValue(Boolean.TRUE);
         LoadOrdersCoroutine load = new LoadOrdersCoroutine(repo, (Context) fourthValue, loading, (u0.n0_2) secondValue, (u0.n0_2) thirdValue, null);
         S4.f_2.b((X4.c_2) hostValue, null, null, load, 3);
         break;
      case 1:
         // Unlike kind 0, this kind does not touch any state here; it passes the scope, repository
         // and all four states straight to the tracking loader.
         OrderTrackingScreenKt.launchTrackingLoad((X4.c_2) hostValue, repo, this.state, (u0.n0_2) secondValue, (u0.n0_2) thirdValue, (u0.n0_2) fourthValue);
         break;
      default:
         RecordDto record = (RecordDto) secondValue;
         String type = record.getType();
         int screenFlags = V4ScreensDHubKt.flags;
         // The dialog title comes from the record type and "@" through Q4.p_2.k0, with the type
         // itself as the last argument.
         String title = Q4.p_2.k0(type, "@", type);
         u0.n0_2 records = this.state;
         u0.k0_2 counter = (u0.k0_2) fourthValue;
         S4.E_2 scope = (S4.E_2) thirdValue;
         // The removal callback captures the scope, repository, record, counter and records state.
         // It is only handed to the dialog here, not run.
         RemoveRecordCallback onRemove = new RemoveRecordCallback(scope, repo, record, counter, records);
         ((I4.q_2) hostValue).h(title, "该条动象记录将被删除。", onRemove);
      }

      return u4.q_2.a;
   }
}
