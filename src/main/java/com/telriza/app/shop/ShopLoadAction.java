/*
 * A no-argument callback that clears state to null. It then builds a DeleteOrderCoroutine from the
 * repository, the MallOrder held in provider, the E0.s_2 session and the Context. That coroutine
 * is passed, with scope, to S4.f_2.b.
 */
package com.telriza.app.shop;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class ShopLoadAction implements Function0 {
   public final X4.c_2 scope;
   public final MutableState state;
   public final LuopanRepository repository;
   public final MallOrder provider;
   public final E0.s_2 session;
   public final Context context;

   public ShopLoadAction(X4.c_2 scope, MutableState state, LuopanRepository repository, MallOrder order, E0.s_2 session, Context context) {
      this.scope = scope;
      this.state = state;
      this.repository = repository;
      this.provider = order;
      this.session = session;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      // state is reset before the task is created, so it already holds null by the time S4.f_2.b
      // receives the task.
      this.state.setValue((Object)null);
      MallOrder order = this.provider;
      E0.s_2 sess = this.session;
      Context ctx = this.context;
      LuopanRepository repo = this.repository;
      DeleteOrderCoroutine task = new DeleteOrderCoroutine(repo, order, sess, ctx, (Continuation)null);
      S4.f_2.b(this.scope, null, null, task, 3);
      return Unit.INSTANCE;
   }
}
