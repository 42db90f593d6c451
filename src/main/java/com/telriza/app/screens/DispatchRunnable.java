/*
 * Performs one of three actions on owner, chosen by kind. Kind 0 sets a PendingRequestState result
 * to null, kind 1 calls RtkViewModel.clearGateBlock, and any other kind runs an ActionHolder's
 * action.
 */
package com.telriza.app.screens;

import com.telriza.app.ui.RtkViewModel;

public final class DispatchRunnable implements I4.a_2 {
    public final int kind;
    public final Object owner;

    public DispatchRunnable(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object a() {
        switch(this.kind) {
            case 0:
                ((PendingRequestState)this.owner).setResult(null);
                break;
            case 1:
                ((RtkViewModel)this.owner).clearGateBlock();
                break;
            // owner must match the kind. A mismatch, such as kind 1 with a PendingRequestState,
            // throws ClassCastException.
            default:
                ((ActionHolder)this.owner).getAction().a();
        }

        return u4.q_2.a;
    }
}
