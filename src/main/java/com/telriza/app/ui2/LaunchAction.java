package com.telriza.app.ui2;

import android.content.Context;

import com.telriza.app.auth.AuthService;
import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.shop.ShopLoadAction;

import java.util.List;

/**
 * Two button actions packed into one class. Variant 0 shows a confirmation prompt built from the
 * title and the item count, with ShopLoadAction as its confirm step. Variant 1 hands a
 * ChangePhoneAction and the captured scope to U4.f_2.b. Both constructors store their arguments in
 * the same Object fields, so each field's real type depends on the variant, and c() casts each
 * field back to match; the field names fit variant 0 only.
 */
public final class LaunchAction implements K4.a_2 {

   /**
    * Set to 0 or 1 by whichever constructor was used; c() treats any value other than 0 as variant
    * 1.
    */
   public final int variant;
   public final Object $showConfirm;
   public final Object $title;
   public final Object $items;
   public final Object $record;
   public final U4.E_2 $scope;
   public final Object $repo;
   public final t0.p0_2 $pending$delegate;
   public final Object $counter;


   public LaunchAction(K4.q_2 showConfirm, String title, List items, LuopanRecord record, U4.E_2 scope, LuopanRepository repo, t0.p0_2 pendingDelegate, t0.m0_2 counter) {
      this.variant = 0;
      this.$showConfirm = showConfirm;
      this.$title = title;
      this.$items = items;
      this.$record = record;
      this.$scope = scope;
      this.$repo = repo;
      this.$pending$delegate = pendingDelegate;
      this.$counter = counter;
   }


   // The second variant reuses the captured slots for the profile launch.
   public LaunchAction(U4.E_2 scope, AuthService auth, AppNavigator navigator, t0.p0_2 pendingDelegate, t0.p0_2 firstState, t0.p0_2 secondState, t0.p0_2 thirdState, Context context) {
      // In this layout $showConfirm holds the AuthService, $title the AppNavigator, $items,
      // $record and $repo the three state holders, and $counter the Context; mixing up the two
      // layouts makes c() throw ClassCastException.
      this.variant = 1;
      this.$scope = scope;
      this.$showConfirm = auth;
      this.$title = navigator;
      this.$pending$delegate = pendingDelegate;
      this.$items = firstState;
      this.$record = secondState;
      this.$repo = thirdState;
      this.$counter = context;
   }


   @Override
   public final Object c() {
      switch(this.variant) {
      case 0: {
         // The title places the captured title string between two fixed text pieces, joined by
         // B2.C_2.h.
         String title = B2.C_2.h(new StringBuilder("\u5750\u5411\u300c"), (String)this.$title, "\u300d");
         List items = (List)this.$items;
         // F.B_2.c builds the message from items.size() and two fixed pieces, so the count
         // reflects the list as it is when the action runs, not when it was created.
         String message = F.B_2.c(items.size(), "\u8be5\u5750\u5411\u53ca\u5176 ", " \u6761\u65b9\u4f4d\u5c06\u4e00\u5e76\u5220\u9664\u3002");
         LuopanRecord record = (LuopanRecord)this.$record;
         t0.p0_2 pending = this.$pending$delegate;
         t0.m0_2 counter = (t0.m0_2)this.$counter;
         U4.E_2 scope = this.$scope;
         LuopanRepository repo = (LuopanRepository)this.$repo;
         // Nothing is changed here: the captured record, items, scope, repository and state
         // holders are only handed to ShopLoadAction, which showConfirm receives as its third
         // argument.
         ShopLoadAction onConfirm = new ShopLoadAction(record, items, scope, repo, pending, counter);
         ((K4.q_2)this.$showConfirm).h(title, message, onConfirm);
         return w4.q_2.a;
      }
      default: {
         t0.p0_2 firstState = (t0.p0_2)this.$items;
         t0.p0_2 secondState = (t0.p0_2)this.$record;
         t0.p0_2 thirdState = (t0.p0_2)this.$repo;
         Context context = (Context)this.$counter;
         AuthService auth = (AuthService)this.$showConfirm;
         AppNavigator navigator = (AppNavigator)this.$title;
         t0.p0_2 pending = this.$pending$delegate;
         ChangePhoneAction action = new ChangePhoneAction(auth, navigator, pending, firstState, secondState, thirdState, context, null);
         // c() reads no result back from this call and returns q_2.a right after it; the two nulls
         // and the 3 are passed as written.
         U4.f_2.b(this.$scope, null, null, action, 3);
         return w4.q_2.a;
      }
      }
   }
}
