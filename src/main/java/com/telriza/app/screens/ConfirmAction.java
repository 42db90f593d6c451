/*
 * Packages the arguments for V4ScreensDHubKt.submitRecord as a no-argument action. invoke passes
 * the stored flag, Android Context, NavController, two MutableState values and a MutableIntState
 * straight through in constructor order. Whatever submitRecord does therefore happens when the
 * action is invoked, not when it is built.
 */
package com.telriza.app.screens;

import I4.Function0;
import android.content.Context;
import u0.MutableIntState;
import u0.MutableState;
import u4.Unit;

public final class ConfirmAction implements Function0 {
    public final boolean enabled;
    public final Context context;
    public final NavController navController;
    public final MutableState state;
    public final MutableState otherState;
    public final MutableIntState intState;

    public ConfirmAction(boolean enabled, Context context, NavController navController, MutableState state, MutableState otherState, MutableIntState intState) {
        this.enabled = enabled;
        this.context = context;
        this.navController = navController;
        this.state = state;
        this.otherState = otherState;
        this.intState = intState;
    }

    @Override
    public final Object invoke() {
        boolean enabled = this.enabled;
        Context context = this.context;
        NavController navController = this.navController;
        V4ScreensDHubKt.submitRecord(enabled, context, navController, this.state, this.otherState, this.intState);
        return Unit.INSTANCE;
    }
}
