/*
 * Forwards its six captured values unchanged to ChartScreens.saveBirthYear whenever c() runs, then
 * returns w4.q_2.a.
 */
package com.telriza.app.ui2;

import android.content.Context;

public final class LaunchSetupAction implements K4.a_2 {
    public final boolean enabled;
    public final Context context;
    public final NavController navController;
    public final t0.p0_2 yearState;
    public final t0.p0_2 errorState;
    /**
     * All fields are final and set once, so every call to c() passes the same state objects, and
     * any change made through them shows up in those states rather than in new arguments.
     */
    public final t0.m0_2 indexState;

    public LaunchSetupAction(boolean enabled, Context context, NavController navController, t0.p0_2 yearState, t0.p0_2 errorState, t0.m0_2 indexState) {
        this.enabled = enabled;
        this.context = context;
        this.navController = navController;
        this.yearState = yearState;
        this.errorState = errorState;
        this.indexState = indexState;
    }

    @Override
    public final Object c() {
        // Nothing is computed here, and the arguments go in constructor order: flag, context,
        // navigation controller, then the year, error and index states.
        ChartScreens.saveBirthYear(
                this.enabled,
                this.context,
                this.navController,
                this.yearState,
                this.errorState,
                this.indexState
        );

        return w4.q_2.a;
    }
}
