/*
 * Keeps a title, the enabled and closable switches and five callbacks for
 * FormWidgets.WordCountPicker. On each call to i it calls that picker again with them and the
 * composer it receives.
 */
package com.telriza.app.screens;

public final class ComposeInvoker implements I4.p_2 {
   public final boolean enabled;
   public final String title;
   public final boolean closable;
   public final I4.l_2 onOk;
   public final I4.l_2 onCancel;
   public final I4.a_2 onShow;
   public final I4.a_2 onHide;
   public final I4.a_2 onDismiss;
   public final int flags;

   public ComposeInvoker(boolean enabled, String title, boolean closable, I4.l_2 onOk, I4.l_2 onCancel, I4.a_2 onShow, I4.a_2 onHide, I4.a_2 onDismiss, int flags) {
      this.enabled = enabled;
      this.title = title;
      this.closable = closable;
      this.onOk = onOk;
      this.onCancel = onCancel;
      this.onShow = onShow;
      this.onHide = onHide;
      this.onDismiss = onDismiss;
      this.flags = flags;
   }

   @Override
   public final Object i(final Object composer, final Object changed) {
      ((Number)changed).intValue();
      // The composer argument is cast to u0.k_2, so i throws ClassCastException if another type is
      // passed. Before the call, flags gets bit 0 set; for example, 8 becomes 9.
      FormWidgets.WordCountPicker(this.enabled, this.title, this.closable, this.onOk, this.onCancel, this.onShow, this.onHide, this.onDismiss, (u0.k_2)composer, u0.p1_2.b(this.flags | 1));
      return u4.q_2.a;
   }
}
