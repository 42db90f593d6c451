/*
 * Holds one SharedPreferences file for the whole app: init opens it in private mode from the
 * application context, and getPrefs hands it out afterwards.
 */
package com.telriza.app.dianji;

import android.content.SharedPreferences;

import android.content.Context;

public final class PreferencesHolder {
    public static final int $stable = 8;
    public static final PreferencesHolder INSTANCE = new PreferencesHolder();
    private static SharedPreferences prefs;

    public static void init(Context rtkApp) {
        prefs = rtkApp.getApplicationContext().getSharedPreferences("rtk_dianji", 0);
    }

    /**
     * Returns null until init has run.
     */
    public static SharedPreferences getPrefs() {
        SharedPreferences sharedPreferences = prefs;
        return sharedPreferences == null ? null : sharedPreferences;
    }
}
