/*
 * Starts one of two loads when c() is called, chosen by the constructor. Mode 0 passes the scope,
 * the repository, two D0.u_2 lists and two states straight to CartComponentsKt.launchCartLoad.
 * Mode 1 sets the loading state true. It then gives a GpsLocateCoroutine built from the context
 * and four states to U4.f_2.b on the scope. The context, first and second fields hold a repository
 * and two lists in mode 0, but a Context and two states in mode 1.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.GpsLocateCoroutine;

public final class ShopRefreshAction implements K4.a_2 {
    public final int mode;
    public final Z4.c_2 scope;
    public final t0.p0_2 loading;
    public final t0.p0_2 result;
    public final Object context;
    public final Object first;
    public final Object second;

    public ShopRefreshAction(Z4.c_2 launchScope, LuopanRepository luopanRepository, D0.u_2 pointList, D0.u_2 pointList2, t0.p0_2 mutableState, t0.p0_2 mutableState2) {
        this.mode = 0;
        this.scope = launchScope;
        this.context = luopanRepository;
        this.first = pointList;
        this.second = pointList2;
        this.loading = mutableState;
        this.result = mutableState2;
    }

    public ShopRefreshAction(Z4.c_2 launchScope, t0.p0_2 mutableState, Context context, t0.p0_2 mutableState2, t0.p0_2 mutableState3, t0.p0_2 mutableState4) {
        this.mode = 1;
        this.scope = launchScope;
        this.loading = mutableState;
        this.context = context;
        this.result = mutableState2;
        this.first = mutableState3;
        this.second = mutableState4;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                Z4.c_2 launchScope = this.scope;
                t0.p0_2 mutableState = this.loading;
                t0.p0_2 mutableState2 = this.result;
                CartComponentsKt.launchCartLoad(launchScope, (LuopanRepository) this.context, (D0.u_2) this.first, (D0.u_2) this.second, mutableState, mutableState2);
                return w4.q_2.a;
            default:
                t0.p0_2 mutableState3 = this.loading;
                // The loading state is set true before the job is built, and the same state object
                // becomes the job's fifth argument.
                mutableState3.setValue(Boolean.TRUE);
                t0.p0_2 mutableState4 = (t0.p0_2) this.first;
                t0.p0_2 mutableState5 = (t0.p0_2) this.second;
                // The job gets the context first, then result, first and second, then the loading
                // state, in that order.
                GpsLocateCoroutine job = new GpsLocateCoroutine((Context) this.context, this.result, mutableState4, mutableState5, mutableState3, null);
                U4.f_2.b(this.scope, null, null, job, 3);
                return w4.q_2.a;
        }
    }
}
