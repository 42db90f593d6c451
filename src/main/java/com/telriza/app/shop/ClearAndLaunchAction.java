/*
 * Runs as a click handler that first clears one shared state to null and then hands a new
 * ShopOrderScreen$SubmitTask to U4.f_2.b. All of the task's inputs come from values captured at
 * construction, so the action can be invoked repeatedly and builds a fresh task each time.
 */
package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearAndLaunchAction implements Function0<Unit> {
    public final Z4.c_2 scope;
    public final LuopanRepository api;
    public final OrderDraft viewModel;
    public final D0.u_2 navigator;
    public final MutableState dataState;
    public final Context context;
    public final MutableState flagState;
    public final MutableState loadingState;

    public ClearAndLaunchAction(
        Z4.c_2 scope,
        MutableState loadingState,
        LuopanRepository api,
        OrderDraft viewModel,
        Context context,
        D0.u_2 navigator,
        MutableState dataState,
        MutableState flagState) {
        this.scope = scope;
        this.loadingState = loadingState;
        this.api = api;
        this.viewModel = viewModel;
        this.context = context;
        this.navigator = navigator;
        this.dataState = dataState;
        this.flagState = flagState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // The clearing happens synchronously, before the task is created. loadingState itself is
        // never passed to the task; only dataState and flagState are.
        loadingState.setValue(null);
        OrderDraft viewModel2 = viewModel;
        Z4.c_2 scope2 = scope;
        MutableState dataState2 = dataState;
        MutableState flagState2 = flagState;
        LuopanRepository api2 = api;
        Context context2 = context;
        D0.u_2 navigator2 = navigator;
        // The same scope object is used twice: as the first argument of U4.f_2.b and as the fourth
        // constructor argument of ShopOrderScreen$SubmitTask. The last task argument is always
        // null.
        U4.f_2.b(
                scope,
                null,
                null,
                new ShopOrderScreen$SubmitTask(
                        api2,
                        viewModel2,
                        context2,
                        scope2,
                        navigator2,
                        dataState2,
                        flagState2,
                        null),
                3);
        return Unit.INSTANCE;
    }
}
