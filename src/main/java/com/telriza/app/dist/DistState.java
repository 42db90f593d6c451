/*
 * Process-wide holder for dist bookkeeping. It keeps a login tick in an observable int state, a
 * plain consumed-tick counter, and access to the rtk_dist preferences.
 */
package com.telriza.app.dist;

import android.content.Context;
import android.content.SharedPreferences;

public final class DistState {

    private static final String K_DONE = "invite_done_uids";
    private static final String PREFS = "rtk_dist";
    private static int consumedTick;
    public static final int $stable;
    public static final DistState INSTANCE = new DistState();
    private static final t0.m0_2 loginTickState = t0.q0_2.b(0);

    static {
        $stable = 8;
    }

    public static int getLoginTick() {
        return loginTickState.c();
    }

    public static int getConsumedTick() {
        return consumedTick;
    }

    public static void setConsumedTick(int i) {
        consumedTick = i;
    }

    public static void bumpLoginTick() {
        L2.j_2.j(1, loginTickState);
    }

    /**
     * Opens the dist preferences, dropping any leftover pending invite keys.
     */
    public static SharedPreferences openDistPrefs(Context context) {
        // Uses the application context, so the preferences are not bound to the caller's lifetime;
        // mode 0 keeps them private to the app.
        SharedPreferences sharedPreferences = context.getApplicationContext().getSharedPreferences(PREFS, 0);
        // Both pending keys are removed in one edit when either exists, so a file holding only
        // pending_via is cleared too; apply writes in the background.
        if (sharedPreferences.contains("pending_code") || sharedPreferences.contains("pending_via")) {
            sharedPreferences.edit().remove("pending_code").remove("pending_via").apply();
        }
        return sharedPreferences;
    }
}
