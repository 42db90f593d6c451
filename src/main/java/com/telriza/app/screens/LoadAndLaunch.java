package com.telriza.app.screens;

/**
 * Clears the pending item, then removes the legacy case in the background when it has an id.
 */
public final class LoadAndLaunch implements I4.a_2 {

    public final com.telriza.app.legacy.LegacyCaseDto source;

    public final S4.E_2 scope;

    public final u0.n0_2 pending;

    public final u0.n0_2 resultState;


    public LoadAndLaunch(com.telriza.app.legacy.LegacyCaseDto legacyCaseDto, S4.E_2 scope, u0.n0_2 pending, u0.n0_2 resultState) {
        this.source = legacyCaseDto;
        this.scope = scope;
        this.pending = pending;
        this.resultState = resultState;
    }

    @Override
    public final Object a() {
        // The pending item is cleared before the id check, so it is cleared even when nothing is
        // removed.
        this.pending.setValue(null);
        String id = this.source.getId();
        // A null id, or one rejected by Q4.p_2.W, starts no job.
        if (id != null && !Q4.p_2.W(id)) {
            S4.f_2.b(this.scope, null, null, new RemoveLegacyItemCoroutine(id, this.resultState, null), 3);
        }
        return u4.q_2.a;
    }
}
