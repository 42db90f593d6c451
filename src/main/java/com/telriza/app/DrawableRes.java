/*
 * Re-exports drawable ids from DrawableResources under the class name DrawableRes, as one static
 * int per drawable with the same name. Each field is copied once when this class is initialised.
 * Because the fields are not final, both classes hold equal values only as long as nothing
 * reassigns one of these fields later.
 */
package com.telriza.app;

/**
 * The drawables the ui2 and onboarding screens name through DrawableRes: the same ids as
 * DrawableResources.
 */
public final class DrawableRes {
    /**
     * Each initialiser reads a static field of DrawableResources, so the first access to
     * DrawableRes also initialises DrawableResources. A new drawable needs a line here that reads
     * the field of the same name.
     */
    public static int auto_controller = DrawableResources.auto_controller;
    public static int compass_sanwa = DrawableResources.compass_sanwa;
    public static int compass_ternary = DrawableResources.compass_ternary;
    public static int ic_arrow_right = DrawableResources.ic_arrow_right;
    public static int ic_chevron_down = DrawableResources.ic_chevron_down;
    public static int ic_disc_search = DrawableResources.ic_disc_search;
    public static int ic_folder = DrawableResources.ic_folder;
    public static int ic_gear = DrawableResources.ic_gear;
    /**
     * Each navigation tab has a line and a solid variant, listed in pairs for discover, home, mine
     * and project.
     */
    public static int ic_nav_discover_line = DrawableResources.ic_nav_discover_line;
    public static int ic_nav_discover_solid = DrawableResources.ic_nav_discover_solid;
    public static int ic_nav_home_line = DrawableResources.ic_nav_home_line;
    public static int ic_nav_home_solid = DrawableResources.ic_nav_home_solid;
    public static int ic_nav_mine_line = DrawableResources.ic_nav_mine_line;
    public static int ic_nav_mine_solid = DrawableResources.ic_nav_mine_solid;
    public static int ic_nav_project_line = DrawableResources.ic_nav_project_line;
    public static int ic_nav_project_solid = DrawableResources.ic_nav_project_solid;
    public static int ic_ob_cors = DrawableResources.ic_ob_cors;
    public static int ic_ob_measure = DrawableResources.ic_ob_measure;
    public static int ic_ob_project = DrawableResources.ic_ob_project;
    public static int ic_ob_settings = DrawableResources.ic_ob_settings;
    public static int ic_ob_stake = DrawableResources.ic_ob_stake;
    public static int ic_ob_tools = DrawableResources.ic_ob_tools;
    public static int ic_plus = DrawableResources.ic_plus;
    public static int ic_tab_measure = DrawableResources.ic_tab_measure;
    /**
     * lock and unlock are two separate drawables, each with its own id.
     */
    public static int lock = DrawableResources.lock;
    public static int luop = DrawableResources.luop;
    public static int manual_controller = DrawableResources.manual_controller;
    public static int splash_logo = DrawableResources.splash_logo;
    public static int unlock = DrawableResources.unlock;
}
