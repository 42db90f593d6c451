/*
 * Runs as a zero-argument callback that resets a confirmation state and then deletes a building in
 * the background. invoke sets confirmState to null and launches a DeleteBuildingContinuation on
 * the given scope. That coroutine receives the repository, the building and the error, progress
 * and refresh-counter states, so it can report its outcome. invoke returns Unit at once, without
 * waiting for the delete.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ClearAndLoadAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState confirmState;
    public final LuopanRepository repository;
    public final BuildingDto building;
    public final MutableState errorState;
    public final MutableState progressState;
    public final MutableIntState refreshCounter;

    public ClearAndLoadAction(CoroutineScope scope, MutableState confirmState, LuopanRepository repository, BuildingDto building, MutableState errorState, MutableState progressState, MutableIntState refreshCounter) {
        this.scope = scope; this.confirmState = confirmState; this.repository = repository; this.building = building; this.errorState = errorState; this.progressState = progressState; this.refreshCounter = refreshCounter;
    }

    @Override
    public final Object invoke() {
        // This happens synchronously, before the launch, so confirmState is reset even if the
        // delete later fails.
        confirmState.setValue(null);
        // An empty context and the default start mean the coroutine runs on the scope's own
        // context and is cancelled together with that scope.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteBuildingContinuation(repository, building, errorState, progressState, refreshCounter));
        return Unit.INSTANCE;
    }
}
