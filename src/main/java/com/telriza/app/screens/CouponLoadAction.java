/*
 * Zero-argument action that starts a record load. a() checks the loading state, sets it to true
 * and launches a SaveDoorCoroutine on scope. The coroutine receives the service, record, building,
 * scale, delay, context, navigator, auto-load flag and the loading, refreshing and counter states.
 * A call made while the flag is still true does nothing. Nothing here writes false, so the flag
 * stays true until some other code resets the same state object, which the coroutine also holds.
 */
package com.telriza.app.screens;

import android.content.Context;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.RecordDto;

public final class CouponLoadAction implements I4.a_2 {
    public final RecordDto repository;
    public final S4.E_2 scope;
    public final u0.n0_2 loading;
    public final LuopanRepository service;
    public final BuildingDto config;
    public final float scale;
    public final long delayMillis;
    public final Context context;
    public final boolean autoLoad;
    public final NavActions navigator;
    public final u0.k0_2 counter;
    public final u0.n0_2 refreshing;

    public CouponLoadAction(RecordDto recordDto, S4.E_2 scope, u0.n0_2 loading, LuopanRepository luopanRepository, BuildingDto buildingDto, float scale, long delayMillis, Context context, NavActions navActions, boolean autoLoad, u0.n0_2 refreshing, u0.k0_2 counter) {
        this.repository = recordDto;
        this.scope = scope;
        this.loading = loading;
        this.service = luopanRepository;
        this.config = buildingDto;
        this.scale = scale;
        this.delayMillis = delayMillis;
        this.context = context;
        this.navigator = navActions;
        this.autoLoad = autoLoad;
        this.refreshing = refreshing;
        this.counter = counter;
    }

    @Override
    public final Object a() {
        u0.n0_2 loadingState = this.loading;
        u0.n0_2 refreshingState = this.refreshing;
        u0.k0_2 counterState = this.counter;
        RecordDto recordDto = this.repository;
        // Starts a load only when none is running
        if (!(Boolean) loadingState.getValue()) {
            // The check and the set happen in the same call, so a repeated call sees true even
            // before the coroutine has started.
            loadingState.setValue(Boolean.TRUE);
            // The fourth argument is always true and the last is null. The coroutine's parameter
            // order differs from this constructor's: autoLoad comes after the loading state.
            SaveDoorCoroutine coroutine = new SaveDoorCoroutine(this.service, recordDto, this.config, true, this.scale, this.delayMillis, this.context, this.navigator, loadingState, this.autoLoad, refreshingState, counterState, null);
            S4.f_2.b(this.scope, null, null, coroutine, 3);
        }
        return u4.q_2.a;
    }
}
