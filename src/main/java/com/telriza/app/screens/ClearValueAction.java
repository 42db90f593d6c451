package com.telriza.app.screens;

public final class ClearValueAction implements I4.a_2 {
    public ClearValueAction(I4.l_2 onDeleteTemp, long id, u0.n0_2 pendingDeleteDelegate) {
        this.onDeleteTemp = onDeleteTemp;
        this.id = id;
        this.pendingDeleteDelegate$delegate = pendingDeleteDelegate;
    }

    @Override
    public final Object a() {
        I4.l_2 callback = this.onDeleteTemp;
        // onDeleteTemp may be null. In that case only the pending-delete state is cleared.
        if (callback != null) {
            callback.b(this.id);
        }

        // Runs with or without a callback, so the pending value always ends as null.
        this.pendingDeleteDelegate$delegate.setValue(null);
        return u4.q_2.a;
    }

    public final I4.l_2 onDeleteTemp;
    public final long id;
    public final u0.n0_2 pendingDeleteDelegate$delegate;
}
