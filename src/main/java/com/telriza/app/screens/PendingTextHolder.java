/*
 * Keeps one string in a static field; getPending returns the last value stored by setPending, or
 * null before any call to it.
 */
package com.telriza.app.screens;

public final class PendingTextHolder {
    public static final PendingTextHolder INSTANCE = new PendingTextHolder();
    private static String pending = null;

    public static String getPending() {
        return pending;
    }

    public static void setPending(String str) {
        pending = str;
    }
}
