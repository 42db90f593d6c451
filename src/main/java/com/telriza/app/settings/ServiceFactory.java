/*
 * Each instance is fixed to one index at construction, and c builds or returns the object for that
 * index on every call.
 */
package com.telriza.app.settings;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.shop.ApiProvider;
import com.telriza.app.shop.ShopApiHolder;

/** Creates the object selected by {@code index}. */
public final class ServiceFactory implements K4.a_2 {
   public final int index;

   public ServiceFactory(int index) {
      this.index = index;
   }

   @Override
   public final Object c() {
      switch (this.index) {
         case 0: return new LuopanRepository();
         case 1: return ApiProvider.buildRetrofit();
         case 2: return ShopApiHolder.buildApi();
         // Index 3 returns the shared w4.q_2.a rather than creating something new.
         case 3: return w4.q_2.a;
      }
      // Any index outside 0–3 falls through to n4.d_2.a() instead of returning an object.
      return n4.d_2.a();
   }
}
