/*
 * A two-argument callback that takes a product id and a model id and clears state to null. It then
 * builds one of two coroutines and hands it, with scope, to S4.f_2.b. The mode given at
 * construction picks the branch: ADD gets AddToCartCoroutine2, and every other mode gets
 * BuyNowCoroutine, which alone also receives the NavActions.
 */
package com.telriza.app.shop;

import android.content.Context;
import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.screens.NavActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ShopAddressSaveAction implements Function2 {
   public final PurchaseAction mode;
   public final MutableState state;
   public final X4.c_2 scope;
   public final LuopanRepository repository;
   public final Context context;
   public final NavActions provider;

   public ShopAddressSaveAction(PurchaseAction action, MutableState state, X4.c_2 scope, LuopanRepository repository, Context context, NavActions provider) {
      this.mode = action;
      this.state = state;
      this.scope = scope;
      this.repository = repository;
      this.context = context;
      this.provider = provider;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      // Both arguments must be Number instances; any other type fails this cast before state is
      // touched.
      int productId = ((Number)first).intValue();
      int modelId = ((Number)second).intValue();
      this.state.setValue((Object)null);
      PurchaseAction addMode = PurchaseAction.ADD;
      PurchaseAction currentMode = this.mode;
      X4.c_2 launchScope = this.scope;
      LuopanRepository repo = this.repository;
      Context ctx = this.context;
      // This is an identity comparison against ADD, so a null mode also takes the buy-now branch.
      if (currentMode == addMode) {
         S4.f_2.b(launchScope, null, null, new AddToCartCoroutine2(repo, productId, modelId, ctx, null), 3);
      } else {
         NavActions nav = this.provider;
         S4.f_2.b(launchScope, null, null, new BuyNowCoroutine(repo, productId, modelId, ctx, nav, null), 3);
      }

      return Unit.INSTANCE;
   }
}
