/*
 * Runs one of two actions, chosen by which constructor built the object. Mode 0 starts a finish
 * check at most once at a time: while the loading holder is false, it sets the holder to true and
 * passes a new FinishCheckCoroutine to U4.f_2.b with the scope; while the holder is true, a call
 * does nothing. Mode 1 resets five holders, four to null and one to false through
 * AddBuildingDialogKt.writeBoolState.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.AddBuildingDialogKt;
import com.telriza.app.ui2.NavigationActions;

// The fields hold different types depending on the mode.
public final class LoadingAction implements K4.a_2 {
    public final int mode;
    public final Object scopeOrState;
    public final t0.p0_2 state;
    public final Object repositoryOrFlag;
    public final Object contextOrState;
    public final Object navigationOrState;

    public LoadingAction(Z4.c_2 scope, t0.p0_2 loading, LuopanRepository repository, Context context, NavigationActions navigation) {
        this.mode = 0;
        this.scopeOrState = scope;
        this.state = loading;
        this.repositoryOrFlag = repository;
        this.contextOrState = context;
        this.navigationOrState = navigation;
    }

    public LoadingAction(t0.p0_2 state, t0.p0_2 scopeOrState, t0.p0_2 repositoryOrFlag, t0.p0_2 contextOrState, t0.p0_2 navigationOrState) {
        this.mode = 1;
        this.state = state;
        this.scopeOrState = scopeOrState;
        this.repositoryOrFlag = repositoryOrFlag;
        this.contextOrState = contextOrState;
        this.navigationOrState = navigationOrState;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0x0: {
                Z4.c_2 scope = (Z4.c_2) this.scopeOrState;
                t0.p0_2 loading = this.state;
                // Prevents a second check from starting while one is marked as loading. Setting
                // true before the hand-off means a quick second call already sees true. The
                // loading holder itself is also passed to the coroutine.
                if (!((Boolean) loading.getValue()).booleanValue()) {
                    loading.setValue(true);
                    U4.f_2.b(scope, null, null, new FinishCheckCoroutine((LuopanRepository) this.repositoryOrFlag, (Context) this.contextOrState, false, (NavigationActions) this.navigationOrState, loading, null), 3);
                }
                return w4.q_2.a;
            }
            default:
                // Only mode 1 reaches this branch, and its constructor stored five holders, so
                // each cast below succeeds.
                this.state.setValue(null);
                ((t0.p0_2) this.scopeOrState).setValue(null);
                AddBuildingDialogKt.writeBoolState((t0.p0_2) this.repositoryOrFlag, false);
                ((t0.p0_2) this.contextOrState).setValue(null);
                ((t0.p0_2) this.navigationOrState).setValue(null);
                return w4.q_2.a;
        }
    }
}
