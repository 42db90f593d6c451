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
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ClearCacheAction implements Function0 {
    public final LuopanCompassState compass;
    public final MutableState resultState;
    public final MutableState cacheState;
    public final CoroutineScope scope;
    public final LuopanRepository repository;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState stateH;

    public ClearCacheAction(LuopanCompassState luopanCompassState, MutableState mutableState, MutableState mutableState2, CoroutineScope coroutineScope, LuopanRepository rtkSession, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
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
    public final Object invoke() {
        this.resultState.setValue(null);
        ResetStateTask compassHook = new ResetStateTask(14, this.cacheState);
        DeletePhotoCoroutine task = new DeletePhotoCoroutine(this.repository, this.compass, compassHook, this.stateF, this.stateG, this.stateH, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, task);
        return Unit.INSTANCE;
    }
}
