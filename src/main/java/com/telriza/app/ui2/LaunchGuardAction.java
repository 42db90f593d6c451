/*
 * Starts a save for a LuopanRecord, guarded against duplicates. If loadingState is not already
 * true, it sets it to true and launches a DoorSaveCoroutine in the captured scope. That coroutine
 * receives the repository, record, building config, scale, timestamp, context, navigation, flag,
 * result state, store and the same loadingState.
 */
package com.telriza.app.ui2;

import android.content.Context;
import com.telriza.app.luopanapi.BuildingDto;
import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;

public final class LaunchGuardAction implements K4.a_2 {
    public LaunchGuardAction(LuopanRecord luopan, U4.E_2 scope, t0.p0_2 loadingState, LuopanRepository settings, BuildingDto config, float scale, long timestamp, Context context, NavigationActions state, boolean flag, t0.p0_2 resultState, t0.m0_2 store) {
        this.luopan = luopan;
        this.scope = scope;
        this.loadingState = loadingState;
        this.settings = settings;
        this.config = config;
        this.scale = scale;
        this.timestamp = timestamp;
        this.context = context;
        this.state = state;
        this.flag = flag;
        this.resultState = resultState;
        this.store = store;
    }

    @Override
    public final Object c() {
        t0.p0_2 loadingState = this.loadingState;
        t0.p0_2 resultState = this.resultState;
        t0.m0_2 store = this.store;
        LuopanRecord luopan = this.luopan;
        // Ignore repeated taps while a save is already running
        if (!(Boolean) loadingState.getValue()) {
            // Loading is set to true before the launch, so a second tap handled before the
            // coroutine runs sees true and does nothing.
            loadingState.setValue(Boolean.TRUE);
            // The fourth argument is always false; the other values come from construction, and
            // loadingState is handed over so the coroutine can see the same state.
            DoorSaveCoroutine saveTask = new DoorSaveCoroutine(settings, luopan, config, false, scale, timestamp, context, state, loadingState, flag, resultState, store, null);
            U4.f_2.b(scope, null, null, saveTask, 3);
        }
        return w4.q_2.a;
    }
    public final LuopanRecord luopan;
    public final U4.E_2 scope;
    public final t0.p0_2 loadingState;
    public final LuopanRepository settings;
    public final BuildingDto config;
    public final float scale;
    public final long timestamp;
    public final Context context;
    public final NavigationActions state;
    public final boolean flag;
    public final t0.p0_2 resultState;
    public final t0.m0_2 store;
}
