/*
 * Runs one shop-related navigation step chosen by kind. Some kinds first write ShopSessionState or
 * PointRegistry and then push a page. Others only pop, request login or push. Values above 8 fall
 * to the default, which pushes RTK_CONNECT, the same page as kind 5.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.PointRegistry;

public final class ShopNavAction implements I4.a_2 {
   public final NavActions actions;
   // Selects which navigation step runs.
   public final int kind;

   public ShopNavAction(NavActions actions, int kind) {
      this.kind = kind;
      this.actions = actions;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
      case 0:
         // The edit address is set to null before the push, so no earlier value is left in
         // ShopSessionState when the page opens.
         ShopSessionState.setEditAddress(null);
         this.actions.getPush().b(PageId.SHOP_ADDRESS_EDIT);
         return u4.q_2.a;
      case 1:
         // Kinds 1, 2 and 8 all pop one page.
         this.actions.getPop().a();
         return u4.q_2.a;
      case 2:
         this.actions.getPop().a();
         return u4.q_2.a;
      case 3:
         // The category id 0 and the fixed name are stored before SHOP_CATEGORY is pushed, so they
         // are in place when the page opens.
         ShopSessionState.setCatId(0);
         ShopSessionState.setCatName("\u5168\u90e8\u5546\u54c1");
         this.actions.getPush().b(PageId.SHOP_CATEGORY);
         return u4.q_2.a;
      case 4:
         this.actions.getRequestLogin().a();
         return u4.q_2.a;
      case 5:
         this.actions.getPush().b(PageId.RTK_CONNECT);
         return u4.q_2.a;
      case 6:
         // The axis points are reset before B1_AXIS is pushed.
         PointRegistry.resetAxis();
         this.actions.getPush().b(PageId.B1_AXIS);
         return u4.q_2.a;
      case 7:
         this.actions.getPush().b(PageId.D3_RESULT);
         return u4.q_2.a;
      case 8:
         this.actions.getPop().a();
         return u4.q_2.a;
      default:
         this.actions.getPush().b(PageId.RTK_CONNECT);
         return u4.q_2.a;
      }
   }
}
