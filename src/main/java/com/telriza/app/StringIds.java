/*
 * Public static int ids for named text entries: bt_ and usb_ connection states, distance steps, a
 * countdown, centering and dot status, and rtk_ states. No field is final, and the values run
 * consecutively in the order the names are listed.
 */
package com.telriza.app;

public final class StringIds {
    public static int bt_connected = 2131755008;
    public static int bt_disconnected = 2131755009;
    public static int centered = 2131755010;
    public static int countdown_3s = 2131755011;
    /**
     * Fields follow name order, not distance order.
     */
    public static int dist_0_5cm = 2131755012;
    public static int dist_100m = 2131755013;
    public static int dist_10cm = 2131755014;
    public static int dist_10m = 2131755015;
    public static int dist_1cm = 2131755016;
    public static int dist_1m = 2131755017;
    public static int dist_20cm = 2131755018;
    public static int dist_3cm = 2131755019;
    public static int dist_50cm = 2131755020;
    public static int dist_50m = 2131755021;
    public static int dist_5cm = 2131755022;
    public static int dist_lt5m = 2131755023;
    public static int dot_ok = 2131755024;
    public static int rtk_fixed = 2131755025;
    public static int rtk_float = 2131755026;
    public static int rtk_recheck = 2131755027;
    public static int usb_connected = 2131755028;
}
