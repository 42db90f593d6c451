/*
 * Holds shared share text in static fields that start as empty strings, so every caller sees the
 * same values. title and url are replaced by their setters, while within this class shareDesc can
 * only be read or reset to empty.
 */
package com.telriza.app.ui2;

public final class ShareState {
    public static final int $stable = 8;
    private static String shareDesc = "";
    private static String title = "";
    private static String url = "";
    public static final ShareState INSTANCE = new ShareState();

    public static String getShareDesc() {
        return shareDesc;
    }

    public static String getTitle() {
        return title;
    }

    public static String getUrl() {
        return url;
    }

    public static void clearShareDesc() {
        shareDesc = "";
    }

    public static void setTitle(String str) {
        title = str;
    }

    public static void setUrl(String str) {
        url = str;
    }
}
