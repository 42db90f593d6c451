/*
 * Runs when invoked with no arguments, updating state synchronously before starting background
 * work. The two cleared states and the message state are written before the coroutine is launched,
 * so those writes are already in place when it starts.
 */
package com.telriza.app.dianji;

// Clears two states, shows the saved message and launches DanmakuLoadCoroutine in the given scope.
public final class SaveNoteAction implements K4.a_2 {
    public final U4.E_2 scope;
    public final t0.p0_2 firstState;
    public final t0.p0_2 secondState;
    public final t0.p0_2 messageState;
    public final DianjiRepository repository;
    public final int index;
    public final t0.m0_2 intState;
    public final t0.p0_2 resultState;

    public SaveNoteAction(U4.E_2 coroutineScope, t0.p0_2 mutableState, t0.p0_2 mutableState2, t0.p0_2 mutableState3, DianjiRepository repository, int index, t0.m0_2 mutableIntState, t0.p0_2 mutableState4) {
        this.scope = coroutineScope;
        this.firstState = mutableState;
        this.secondState = mutableState2;
        this.messageState = mutableState3;
        this.repository = repository;
        this.index = index;
        this.intState = mutableIntState;
        this.resultState = mutableState4;
    }

    @Override
    public final Object c() {
        this.firstState.setValue(null);
        this.secondState.setValue(null);
        this.messageState.setValue("已保存批注");
        // Passes index, repository, intState and resultState to DanmakuLoadCoroutine. The two
        // nulls and the trailing 3 go to U4.f_2.b unchanged, and whatever U4.f_2.b returns is
        // discarded, so this action keeps no handle on the work it launched.
        U4.f_2.b(this.scope, null, null, new DanmakuLoadCoroutine(this.index, null, this.repository, this.intState, this.resultState), 3);
        return w4.q_2.a;
    }
}
