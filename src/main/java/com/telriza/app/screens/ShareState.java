/*
 * Keeps the share URL, title and description in static fields shared by every caller. All three
 * start as empty strings, and this class offers no setter for the description, only a reset back
 * to empty.
 */
package com.telriza.app.screens;

// 用于保存分享的标题、描述和链接。
public final class ShareState {
    public static final int $stable = 8;

    public static final ShareState INSTANCE = new ShareState();

    private static String url = "";

    private static String title = "";

    private static String shareDesc = "";

    public static String getShareUrl() {
        return url;
    }

    public static String getShareTitle() {
        return title;
    }

    public static String getShareDescription() {
        return shareDesc;
    }

    public static void setShareUrl(String url) {
        ShareState.url = url;
    }

    public static void setShareTitle(String title) {
        ShareState.title = title;
    }

    public static void clearShareDescription() {
        shareDesc = "";
    }
}
