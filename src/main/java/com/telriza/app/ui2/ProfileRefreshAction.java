/*
 * Holds six values captured at construction and, when invoked, passes them unchanged to
 * V4ScreensKt.saveBirthYear, returning w4.q_2.a.
 */
package com.telriza.app.ui2;

import android.content.Context;

public final class ProfileRefreshAction implements K4.a_2 {
    public final boolean enabled;
    public final Context context;
    public final NavController nav;

    public final t0.p0_2 stateA;
    public final t0.p0_2 stateB;
    public final t0.m0_2 store;

    @Override
    public final Object c() {
        V4ScreensKt.saveBirthYear(this.enabled, this.context, this.nav, this.stateA, this.stateB, this.store);
        return w4.q_2.a;
    }

    /**
     * The parameters isLoading, errorMsg and categoryId are stored as stateA, stateB and store,
     * and reach saveBirthYear in that order after enabled, context and nav.
     */
    public ProfileRefreshAction(boolean enabled, Context context, NavController nav, t0.p0_2 isLoading, t0.p0_2 errorMsg, t0.m0_2 categoryId) {
        this.enabled = enabled;
        this.context = context;
        this.nav = nav;
        this.stateA = isLoading;
        this.stateB = errorMsg;
        this.store = categoryId;
    }
}
