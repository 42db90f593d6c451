/*
 * Packs two no-argument actions, chosen by the constructor used. kind 0 calls
 * OrderTrackingScreenKt.loadTracking directly with six captured values. kind 1 sets a loading flag
 * to true and passes a new RefreshTask to U4.f_2.b. The generic slots capturedA, capturedB, stateA
 * and stateB hold different things per kind, so the casts in invoke are valid only for the kind
 * that the matching constructor set.
 */
package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.RefreshTask;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopTaskAction implements Function0<Unit> {
    public final int kind;
    public final U4.E_2 scope;
    public final Object capturedA;
    public final Object capturedB;
    public final MutableState stateA;
    public final LuopanRepository api;
    public final MutableState stateB;

    /**
     * For kind 0, capturedA and capturedB hold the dialog flag and message states. They reach
     * loadTracking after the loading and status states.
     */
    public ShopTaskAction(
            U4.E_2 scope,
            LuopanRepository api,
            MutableState loadingState,
            MutableState statusState,
            MutableState showDialogState,
            MutableState dialogMessageState) {
        kind = 0;
        this.scope = scope;
        this.api = api;
        stateA = loadingState;
        stateB = statusState;
        capturedA = showDialogState;
        capturedB = dialogMessageState;
    }

    /**
     * For kind 1, capturedA holds the Function0 loader and capturedB the Context; stateA is the
     * loading flag and stateB the data state.
     */
    public ShopTaskAction(
            U4.E_2 scope,
            MutableState loadingState,
            LuopanRepository api,
            Function0 dataLoader,
            MutableState dataState,
            Context context) {
        kind = 1;
        this.scope = scope;
        stateA = loadingState;
        this.api = api;
        capturedA = dataLoader;
        stateB = dataState;
        capturedB = context;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        switch (kind) {
            case 0:
                MutableState stateC = (MutableState) capturedA;
                MutableState stateD = (MutableState) capturedB;
                OrderTrackingScreenKt.loadTracking(
                        scope, api, stateA, stateB, stateC, stateD);
                return Unit.INSTANCE;
            default:
                // The flag becomes true before the task exists, so it is already set when invoke
                // returns, whatever the task does later.
                stateA.setValue(Boolean.valueOf(true));
                MutableState dataState = stateB;
                Context context = (Context) capturedB;
                LuopanRepository api2 = api;
                Function0 dataLoader = (Function0) capturedA;
                MutableState loadingState = stateA;
                // The order here differs from the constructor: RefreshTask takes the data state
                // before the loading state, and its last argument is always null.
                RefreshTask task = new RefreshTask(api2, dataLoader, dataState, loadingState, context, null);
                U4.f_2.b(scope, null, null, task, 3);
                return Unit.INSTANCE;
        }
    }
}
