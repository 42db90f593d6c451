/*
 * Adapts DjPageImageViewer to a two-argument callback. i casts the first argument, merges the
 * stored flags with bit 1 through u0.p1_2.b, and forwards the stored repository, both resource ids
 * and the confirm action.
 */
package com.telriza.app.dianji;

public final class ComposeBlock implements I4.p_2 {
   public final DianjiRepository repository;

   public final int titleRes;

   public final int descRes;

   public final I4.a_2 onConfirm;

   public final int flags;

   public ComposeBlock(DianjiRepository arg0, int arg1, int arg2, I4.a_2 arg3, int arg4) {
      this.repository = arg0;
      this.titleRes = arg1;
      this.descRes = arg2;
      this.onConfirm = arg3;
      this.flags = arg4;
   }

   @Override
   public final Object i(Object p1, Object p2) {
      u0.k_2 comp = (u0.k_2)p1;
      ((Integer)p2).intValue();
      // The Integer argument is only unboxed; the stored flags, with bit 1 set, supply the changed
      // value instead.
      int changed = u0.p1_2.b(this.flags | 1);
      DianjiReadPartsKt.DjPageImageViewer(this.repository, this.titleRes, this.descRes, this.onConfirm, comp, changed);
      return u4.q_2.a;
   }
}
