/*
 * Stores the signed-in account in the SharedPreferences file "rtk_cors" as four keys: an id, an
 * expiry string, a duration and an activated flag. init must run first, because while prefs is
 * null every getter returns a default and every writer does nothing. saveAccount writes all four
 * keys in one edit, the single-key writers change one key each, and clearAccount removes all four.
 */
package com.telriza.app.settings;

import android.content.SharedPreferences;

import com.telriza.app.RtkApp;

public final class AccountPrefs {
    public static final int $stable = 8;
    public static final AccountPrefs INSTANCE = new AccountPrefs();
    /**
     * Null until init runs. Each method copies it into a local before checking it for null.
     */
    private static SharedPreferences prefs;

    /**
     * Returns 0 when init has not run or no id is stored.
     */
    public static long getAccountId() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getLong("account_id", 0L);
        }
        return 0L;
    }

    /**
     * Returns "" when prefs is missing, the key is absent or the stored value is null, so callers
     * never get null.
     */
    public static String getExpire() {
        String string;
        SharedPreferences sharedPreferences = prefs;
        return (sharedPreferences == null || (string = sharedPreferences.getString("expire", "")) == null) ? "" : string;
    }

    public static boolean isActivated() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            return sharedPreferences.getBoolean("activated", false);
        }
        return false;
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE. Calling init again opens the same file and replaces prefs.
     */
    public static void init(RtkApp app) {
        prefs = app.getApplicationContext().getSharedPreferences("rtk_cors", 0);
    }

    public static void saveAccount(String expire, String duration, long accountId) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            // Null expire and duration are stored as "". activated is false for a null expire or
            // when expire is blank, and true otherwise.
            sharedPreferences.edit().putLong("account_id", accountId).putString("expire", expire != null ? expire : "").putString("duration", duration != null ? duration : "").putBoolean("activated", (expire == null || kotlin.text.StringsKt.isBlank(expire)) ^ true).apply();
        }
    }

    /**
     * Sets only the flag, so expire and duration keep their stored values.
     */
    public static void markActivated() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putBoolean("activated", true).apply();
        }
    }

    /**
     * Leaves activated as it is, so a blank expire written here does not clear the flag the way
     * saveAccount would.
     */
    public static void setExpire(String expire) {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().putString("expire", expire).apply();
        }
    }

    /**
     * Afterwards the getters return their defaults: 0, "" and false.
     */
    public static void clearAccount() {
        SharedPreferences sharedPreferences = prefs;
        if (sharedPreferences != null) {
            sharedPreferences.edit().remove("account_id").remove("expire").remove("duration").remove("activated").apply();
        }
    }
}
