/*
 * Closes a dialog and then starts follow-up work. It writes false to the dialog holder, then
 * passes a new ConfirmReceiptAction to U4.f_2.b on the scope; that action holds the repository,
 * the context, the same scope and the target, progress and result holders.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;

public final class ResetAndReloadAction implements K4.a_2 {
    public final U4.E_2 scope;
    public final t0.p0_2 dialogState;
    public final LuopanRepository repository;
    public final Context context;
    public final t0.p0_2 targetState;
    public final t0.p0_2 progressState;
    public final t0.p0_2 resultState;

    public ResetAndReloadAction(U4.E_2 scope, Context context, LuopanRepository repository, t0.p0_2 dialogState, t0.p0_2 targetState, t0.p0_2 progressState, t0.p0_2 resultState) {
        this.scope = scope;
        this.dialogState = dialogState;
        this.repository = repository;
        this.context = context;
        this.targetState = targetState;
        this.progressState = progressState;
        this.resultState = resultState;
    }

    @Override
    public final Object c() {
        // The dialog is closed before the work starts, whatever that work later does.
        this.dialogState.setValue(false);
        U4.f_2.b(this.scope, null, null, new ConfirmReceiptAction(this.repository, this.context, this.scope, this.targetState, this.progressState, this.resultState, null), 3);
        return w4.q_2.a;
    }
}
