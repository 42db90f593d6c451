/*
 * Public static int ids for named views: compass description labels and mode controls, screenshot
 * controls, bottom lock and tab layouts, a content layout and screen-model widgets. No field is
 * final.
 */
package com.telriza.app;

public final class ViewIds {
    /**
     * Values rise with the alphabetical order of the names, with gaps between some neighbours,
     * such as 2131361877 to 2131361971.
     */
    public static int bottom_compass_main_des = 2131361860;
    public static int bottom_compass_sub_des = 2131361861;
    public static int change_model_ll = 2131361866;
    public static int compass_center_ll = 2131361872;
    public static int compass_main_des = 2131361873;
    public static int compass_model = 2131361874;
    public static int compass_model_ll = 2131361875;
    public static int compass_sub_des = 2131361876;
    public static int compass_view = 2131361877;
    public static int img_change_compass_mode = 2131361971;
    public static int img_screenshots = 2131361972;
    public static int layout_bottom_lock = 2131361978;
    public static int layout_bottom_tab = 2131361979;
    public static int layout_content = 2131361980;
    public static int lock_img = 2131361985;
    public static int screen_model_img = 2131362010;
    public static int screen_model_ll = 2131362011;
    public static int screen_model_tv = 2131362012;
    public static int screenshots = 2131362013;
    public static int tv_change_compass_mode = 2131362068;
    public static int tv_screenshots = 2131362069;
}
