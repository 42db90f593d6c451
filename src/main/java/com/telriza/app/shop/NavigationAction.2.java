/*
 * Maps kind to one navigation step on the shared NavActions. Kind 0 pops, 5 requests login, and
 * the others push a fixed PageId. Values above 10 fall to the default, which pushes QN_GATE, the
 * same page as kind 6.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;

final class NavigationAction implements I4.a_2 {
   public final NavActions actions;
   // Selects which navigation step runs.
   public final int kind;

   public NavigationAction(NavActions actions, int kind) {
      this.kind = kind;
      this.actions = actions;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
      case 0:
         this.actions.getPop().a();
         return u4.q_2.a;
      case 1:
         // Kinds 1, 2 and 4 all push RTK_CONNECT, so callers may use any of them for that page.
         this.actions.getPush().b(PageId.RTK_CONNECT);
         return u4.q_2.a;
      case 2:
         this.actions.getPush().b(PageId.RTK_CONNECT);
         return u4.q_2.a;
      case 3:
         this.actions.getPush().b(PageId.MEMBER_CENTER);
         return u4.q_2.a;
      case 4:
         this.actions.getPush().b(PageId.RTK_CONNECT);
         return u4.q_2.a;
      case 5:
         // The only case besides kind 0 that does not push a page.
         this.actions.getRequestLogin().a();
         return u4.q_2.a;
      case 6:
         this.actions.getPush().b(PageId.QN_GATE);
         return u4.q_2.a;
      case 7:
         this.actions.getPush().b(PageId.NEW_PROJ_MEASURE);
         return u4.q_2.a;
      case 8:
         this.actions.getPush().b(PageId.D3_VIP);
         return u4.q_2.a;
      case 9:
         this.actions.getPush().b(PageId.MAG_DECL);
         return u4.q_2.a;
      case 10:
         this.actions.getPush().b(PageId.CAMERA_COMPASS);
         return u4.q_2.a;
      default:
         this.actions.getPush().b(PageId.QN_GATE);
         return u4.q_2.a;
      }
   }
}
