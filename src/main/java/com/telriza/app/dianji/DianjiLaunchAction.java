/*
 * Starts a background load when invoked. It clears the loading state to null, then builds a
 * DianjiDeleteNoteCoroutine from the repository, pageSize, mask and the value, error and refresh
 * holders, and hands it to S4.f_2.b on the stored scope.
 */
package com.telriza.app.dianji;

public final class DianjiLaunchAction implements I4.a_2 {
    public final u0.n0_2 error;
    public final u0.n0_2 loading;
    public final int mask;
    public final int pageSize;
    public final u0.n0_2 refresh;
    public final DjRepository repository;
    public final S4.E_2 scope;
    public final u0.k0_2 value;

    /**
     * The three state holders map in order to loading, error and refresh.
     */
    public DianjiLaunchAction(int i, int i2, S4.E_2 coroutineScope, DjRepository djRepository, u0.k0_2 mutableIntState, u0.n0_2 mutableState, u0.n0_2 mutableState2, u0.n0_2 mutableState3) {
        this.scope = coroutineScope;
        this.loading = mutableState;
        this.repository = djRepository;
        this.pageSize = i;
        this.mask = i2;
        this.value = mutableIntState;
        this.error = mutableState2;
        this.refresh = mutableState3;
    }

    @Override
    public final Object a() {
        u0.n0_2 loadingState = this.loading;
        // Clearing happens synchronously, before the block is launched.
        loadingState.setValue(null);
        u0.n0_2 mutableState = this.error;
        DianjiDeleteNoteCoroutine block = new DianjiDeleteNoteCoroutine(this.repository, this.pageSize, this.mask, this.value, mutableState, this.refresh, null);
        S4.f_2.b(this.scope, null, null, block, 3);
        return u4.q_2.a;
    }
}
