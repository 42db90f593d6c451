package com.telriza.app.screens;

import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;

public final class ClearAndLoadAction implements I4.a_2 {
    public final S4.E_2 scope;
    public final u0.n0_2 confirmState;
    public final LuopanRepository repository;
    public final BuildingDto building;
    public final u0.n0_2 errorState;
    public final u0.n0_2 progressState;
    public final u0.k0_2 refreshCounter;

    public ClearAndLoadAction(S4.E_2 scope, u0.n0_2 confirmState, LuopanRepository repository, BuildingDto building, u0.n0_2 errorState, u0.n0_2 progressState, u0.k0_2 refreshCounter) {
        this.scope = scope; this.confirmState = confirmState; this.repository = repository; this.building = building; this.errorState = errorState; this.progressState = progressState; this.refreshCounter = refreshCounter;
    }

    @Override
    public final Object a() {
        // The confirmation is cleared first and on every call, whatever the deletion later does.
        confirmState.setValue(null);
        // No busy check guards this, so each call hands off its own deletion.
        S4.f_2.b(scope, null, null, new DeleteBuildingContinuation(repository, building, errorState, progressState, refreshCounter, null), 3);
        return u4.q_2.a;
    }
}
