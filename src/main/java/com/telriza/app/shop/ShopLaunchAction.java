/*
 * A no-argument callback with two jobs, chosen by constructor. The constructor taking a
 * MembershipOrder sets kind 0, and the one taking a ShopRepository and four MutableStates sets
 * kind 1. Each kind builds a coroutine from the stored values and passes it, with scope, to
 * S4.f_2.b. repository, member, session and context are typed Object because their contents differ
 * by kind.
 */
package com.telriza.app.shop;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.member.MembershipOrder;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public final class ShopLaunchAction implements Function0 {
   public final int kind;
   public final X4.c_2 scope;
   public final Object repository;
   public final MutableState state;
   public final Object member;
   public final Object session;
   public final Object context;

   public ShopLaunchAction(X4.c_2 scope, ShopRepository repository, MutableState state, MutableState memberState, MutableState sessionState, MutableState contextState) {
      this.kind = 1;
      this.scope = scope;
      this.repository = repository;
      this.state = state;
      this.member = memberState;
      this.session = sessionState;
      this.context = contextState;
   }

   public ShopLaunchAction(X4.c_2 scope, MutableState state, LuopanRepository repository, MembershipOrder order, E0.s_2 session, Context context) {
      this.kind = 0;
      this.scope = scope;
      this.state = state;
      this.repository = repository;
      this.member = order;
      this.session = session;
      this.context = context;
   }

   @Override
   public final Object invoke() {
      // Only kind 0 clears state to null before building its task; kind 1 leaves every state as it
      // is.
      switch (this.kind) {
         case 0: {
            this.state.setValue((Object)null);
            MembershipOrder order = (MembershipOrder)this.member;
            E0.s_2 sess = (E0.s_2)this.session;
            Context ctx = (Context)this.context;
            LuopanRepository repo = (LuopanRepository)this.repository;
            // Kind 0 builds a DeleteMemberOrderCoroutine from the LuopanRepository, the order, the
            // E0.s_2 session and the Context, with a null continuation.
            DeleteMemberOrderCoroutine task = new DeleteMemberOrderCoroutine(repo, order, sess, ctx, (Continuation)null);
            S4.f_2.b(this.scope, null, null, task, 3);
            return Unit.INSTANCE;
         }
         default: {
            X4.c_2 launchScope = this.scope;
            MutableState memberState = (MutableState)this.member;
            MutableState sessionState = (MutableState)this.session;
            MutableState contextState = (MutableState)this.context;
            ShopRepository repo = (ShopRepository)this.repository;
            MutableState mainState = this.state;
            // Kind 1 passes state first and then the three other MutableStates to
            // ProductLoadCoroutine; invoke itself writes to none of them.
            ProductLoadCoroutine task = new ProductLoadCoroutine(repo, mainState, memberState, sessionState, contextState, (Continuation)null);
            S4.f_2.b(launchScope, null, null, task, 3);
            return Unit.INSTANCE;
         }
      }
   }
}
