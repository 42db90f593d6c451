/*
 * Starts a ShopLoadJob through U4.f_2.b on the stored scope when c() is called, guarded by the
 * loading state. The job gets the repository, the context, the literal true, the NavigationActions
 * and that same loading state.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.NavigationActions;

public final class ShopLoginAction implements K4.a_2 {
    public final Z4.c_2 scope;
    public final t0.p0_2 loading;
    public final LuopanRepository source;
    public final Context context;
    public final NavigationActions account;

    public ShopLoginAction(Z4.c_2 launchScope, t0.p0_2 mutableState, LuopanRepository luopanRepository, Context context, NavigationActions navigationActions) {
        this.scope = launchScope;
        this.loading = mutableState;
        this.source = luopanRepository;
        this.context = context;
        this.account = navigationActions;
    }

    @Override
    public final Object c() {
        Z4.c_2 launchScope = this.scope;
        t0.p0_2 mutableState = this.loading;
        // Only start a new request while none is running.
        if (!((Boolean) mutableState.getValue()).booleanValue()) {
            // The flag becomes true before the job is handed off. A second c() call in the
            // meantime sees true and does nothing, so repeated calls start at most one job until
            // something sets the flag back to false.
            mutableState.setValue(Boolean.TRUE);
            ShopLoadJob job = new ShopLoadJob(this.source, this.context, true, this.account, mutableState, null);
            U4.f_2.b(launchScope, null, null, job, 3);
        }
        return w4.q_2.a;
    }
}
