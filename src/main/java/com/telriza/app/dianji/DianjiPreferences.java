/*
 * Holds one process-wide SharedPreferences handle named "rtk_dianji", opened in private mode (0)
 * from the application context by initPrefs and read back by getPrefs.
 */
package com.telriza.app.dianji;

import android.content.SharedPreferences;

import com.telriza.app.RtkApp;

public final class DianjiPreferences {
    public static final int $stable = 8;
    private static SharedPreferences prefs;
    public static final DianjiPreferences INSTANCE = new DianjiPreferences();

    public static void initPrefs(RtkApp app) {
        prefs = app.getApplicationContext().getSharedPreferences("rtk_dianji", 0);
    }

    /**
     * Returns null until initPrefs has run, so initPrefs must be called first or callers must
     * handle null.
     */
    public static SharedPreferences getPrefs() {
        SharedPreferences pf = prefs;
        if (pf == null) {
            return null;
        }
        return pf;
    }
}
