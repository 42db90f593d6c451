/*
 * Wraps another action and forwards to it. a() calls the wrapped action.a() once and returns
 * u4.q_2.a for every kind, so kind does not change what happens here.
 */
package com.telriza.app.shop;

public final class ForwardAction implements I4.a_2 {
   /**
    * Any int is accepted. Cases 0 to 13 and the default all have the same body.
    */
   public final int kind;
   public final I4.a_2 action;

   public ForwardAction(I4.a_2 action, int kind) {
      this.kind = kind;
      this.action = action;
   }

   @Override
   public final Object a() {
      switch (this.kind) {
      case 0:
         this.action.a();
         return u4.q_2.a;
      case 1:
         this.action.a();
         return u4.q_2.a;
      case 2:
         this.action.a();
         return u4.q_2.a;
      case 3:
         this.action.a();
         return u4.q_2.a;
      case 4:
         this.action.a();
         return u4.q_2.a;
      case 5:
         this.action.a();
         return u4.q_2.a;
      case 6:
         this.action.a();
         return u4.q_2.a;
      case 7:
         this.action.a();
         return u4.q_2.a;
      case 8:
         this.action.a();
         return u4.q_2.a;
      case 9:
         this.action.a();
         return u4.q_2.a;
      case 10:
         this.action.a();
         return u4.q_2.a;
      case 11:
         this.action.a();
         return u4.q_2.a;
      case 12:
         this.action.a();
         return u4.q_2.a;
      case 13:
         this.action.a();
         return u4.q_2.a;
      default:
         this.action.a();
         return u4.q_2.a;
      }
   }
}
