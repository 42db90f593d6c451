/*
 * Hands a ReplySendTask for targetId to U4.f_2.b together with the stored scope, after raising the
 * loading flag.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.LuopanRepository;

public final class LoadBuildingsAction implements K4.a_2 {
    public final U4.E_2 scope;
    public final t0.p0_2 loading;
    public final LuopanRepository repository;
    public final long targetId;
    public final t0.p0_2 resultState;
    public final t0.p0_2 statusState;

    public LoadBuildingsAction(long j, U4.E_2 coroutineScope, LuopanRepository luopanRepository, t0.p0_2 mutableState, t0.p0_2 mutableState2, t0.p0_2 mutableState3) {
        this.scope = coroutineScope;
        this.loading = mutableState;
        this.repository = luopanRepository;
        this.targetId = j;
        this.resultState = mutableState2;
        this.statusState = mutableState3;
    }

    @Override
    public final Object c() {
        // loading is set to true before the task is handed off, so it is already true when the
        // task starts. The task itself receives loading along with resultState and statusState.
        this.loading.setValue(Boolean.TRUE);
        U4.f_2.b(this.scope, null, null, new ReplySendTask(this.targetId, null, this.repository, this.resultState, this.loading, this.statusState), 3);
        return w4.q_2.a;
    }
}
