/*
 * Starts a note save. On invoke it marks busy as true and launches a NoteSaveSuspend block in the
 * stored scope, passing along the note, the repository, both callbacks and the states.
 */
package com.telriza.app.dianji;

public final class LaunchSetupAction implements I4.a_2 {
   public final S4.E_2 scope;

   public final u0.n0_2 busy;

   public final DjNote repository;

   public final DianjiRepository owner;

   public final I4.a_2 onSuccess;

   public final I4.a_2 onFailure;

   public final u0.n0_2 data;

   public final u0.n0_2 flag;

   public LaunchSetupAction(S4.E_2 arg0, u0.n0_2 arg1, DjNote arg2, DianjiRepository arg3, I4.a_2 arg4, I4.a_2 arg5, u0.n0_2 arg6, u0.n0_2 arg7) {
      this.scope = arg0;
      this.busy = arg1;
      this.repository = arg2;
      this.owner = arg3;
      this.onSuccess = arg4;
      this.onFailure = arg5;
      this.data = arg6;
      this.flag = arg7;
   }

   @Override
   public final Object a() {
      // Set before the launch so busy is already true when the block starts; the same busy state
      // is also handed to the block.
      this.busy.setValue(Boolean.TRUE);
      NoteSaveSuspend block = new NoteSaveSuspend(this.repository, this.owner, this.onSuccess, this.onFailure, this.data, this.flag, this.busy, null);
      S4.f_2.b(this.scope, null, null, block, 3);
      return u4.q_2.a;
   }
}
