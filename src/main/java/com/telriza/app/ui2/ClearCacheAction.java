/*
 * Clears resultState to null synchronously, then hands a DeletePhotoCoroutine to U4.f_2.b on the
 * scope. The coroutine receives the repository, the compass state, three further states, and a
 * ResetStateTask built with cacheState. As a result, this class never writes cacheState directly;
 * it reaches it only through that task. resultState is cleared even before the coroutine object is
 * built.
 */
package com.telriza.app.ui2;

import com.telriza.app.camera.ResetStateTask;
import com.telriza.app.luopanapi.LuopanCompassState;
import com.telriza.app.luopanapi.LuopanRepository;

public final class ClearCacheAction implements K4.a_2 {
    public final LuopanCompassState compass;
    public final t0.p0_2 resultState;
    public final t0.p0_2 cacheState;
    public final U4.E_2 scope;
    public final LuopanRepository repository;
    public final t0.p0_2 stateF;
    public final t0.p0_2 stateG;
    public final t0.p0_2 stateH;

    public ClearCacheAction(LuopanCompassState luopanCompassState, t0.p0_2 mutableState, t0.p0_2 mutableState2, U4.E_2 coroutineScope, LuopanRepository rtkSession, t0.p0_2 mutableState3, t0.p0_2 mutableState4, t0.p0_2 mutableState5) {
        this.compass = luopanCompassState;
        this.resultState = mutableState;
        this.cacheState = mutableState2;
        this.scope = coroutineScope;
        this.repository = rtkSession;
        this.stateF = mutableState3;
        this.stateG = mutableState4;
        this.stateH = mutableState5;
    }

    @Override
    public final Object c() {
        this.resultState.setValue(null);
        ResetStateTask compassHook = new ResetStateTask(14, this.cacheState);
        DeletePhotoCoroutine task = new DeletePhotoCoroutine(this.repository, this.compass, compassHook, this.stateF, this.stateG, this.stateH, null);
        U4.f_2.b(this.scope, null, null, task, 3);
        return w4.q_2.a;
    }
}
