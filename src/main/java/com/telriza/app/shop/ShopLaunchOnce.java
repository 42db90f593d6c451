/*
 * Starts a ShopLoadCoroutine in scope with api, context, nav and the loading flag, but only while
 * loading does not read TRUE.
 */
package com.telriza.app.shop;

import android.content.Context;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.screens.NavActions;

public final class ShopLaunchOnce
        implements I4.a_2 {

    public final X4.c_2 scope;

    public final u0.n0_2 loading;

    public final LuopanRepository api;

    public final Context context;

    public final NavActions nav;

    public ShopLaunchOnce(X4.c_2 scope, u0.n0_2 loading, LuopanRepository api, Context context, NavActions nav) {
        this.scope = scope;
        this.loading = loading;
        this.api = api;
        this.context = context;
        this.nav = nav;
    }

    @Override
    public Object a() {
        // Launch the load only if it is not already running
        if (!(Boolean) this.loading.getValue()) {
            this.loading.setValue(Boolean.TRUE);
            S4.f_2.b(this.scope, null, null,
                    new ShopLoadCoroutine(this.api, this.context, false, this.nav, this.loading, null), 3);
        }
        return u4.q_2.a;
    }
}
