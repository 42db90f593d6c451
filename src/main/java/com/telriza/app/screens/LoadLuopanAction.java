/*
 * A callback that marks loading as true, then launches SendReplyJob on scope with the repository,
 * the id and the loading, result and error states. It does not wait for the job to finish.
 */
package com.telriza.app.screens;

public final class LoadLuopanAction implements I4.a_2 {

    public final com.telriza.app.luopanapi.LuopanRepository luopan;

    public final S4.E_2 scope;

    public final long luopanId;

    public final u0.n0_2 loading;

    public final u0.n0_2 resultState;

    public final u0.n0_2 errorState;



    /**
     * The argument order (id, scope, repository, states) differs from the field order.
     */
    public LoadLuopanAction(long luopanId, S4.E_2 scope, com.telriza.app.luopanapi.LuopanRepository repository, u0.n0_2 loading, u0.n0_2 resultState, u0.n0_2 errorState) {
        this.scope = scope;
        this.loading = loading;
        this.luopan = repository;
        this.luopanId = luopanId;
        this.resultState = resultState;
        this.errorState = errorState;
    }

    @Override
    public final Object a() {
        // Set before the launch so loading is already true when the job starts.
        this.loading.setValue(Boolean.TRUE);
        S4.f_2.b(this.scope, null, null, new SendReplyJob(this.luopan, this.luopanId, this.resultState, this.loading, this.errorState, null), 3);
        return u4.q_2.a;
    }
}
