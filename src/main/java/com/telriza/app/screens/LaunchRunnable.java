/*
 * When a runs, builds a new DeleteDoorContinuation from the repository, record, list and state. It
 * then hands that continuation, with the scope, to S4.f_2.b, so this method does none of that work
 * itself.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;

public final class LaunchRunnable implements I4.a_2 {
    public final RecordDto luopan;
    public final S4.E_2 scope;
    public final LuopanRepository resources;
    public final u0.n0_2 state;
    public final u0.k0_2 list;

    /**
     * The parameter order here (scope, repository, record, list, state) differs from the
     * continuation's (repository, record, list, state).
     */
    public LaunchRunnable(S4.E_2 scope, LuopanRepository resources, RecordDto luopan, u0.k0_2 list, u0.n0_2 state) {
        this.luopan = luopan;
        this.scope = scope;
        this.resources = resources;
        this.state = state;
        this.list = list;
    }

    @Override
    public final Object a() {
        RecordDto luopan = this.luopan;
        LuopanRepository resources = this.resources;
        u0.n0_2 state = this.state;
        u0.k0_2 list = this.list;
        // A new continuation, with null as its last argument, is made on each call, so two runs
        // never share one object.
        DeleteDoorContinuation coroutine = new DeleteDoorContinuation(resources, luopan, list, state, null);
        S4.f_2.b(this.scope, null, null, coroutine, 3);
        return u4.q_2.a;
    }
}
