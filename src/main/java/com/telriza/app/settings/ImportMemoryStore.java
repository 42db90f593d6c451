/*
 * All state is static, so load must run before the fields are read. Until then, cat and sub are
 * null, both ids are 0 and both names are empty.
 */
package com.telriza.app.settings;

import android.content.SharedPreferences;

import com.telriza.app.RtkApp;

/**
 * 导入弹窗记住的分类、项目与楼栋，从 rtk_memory 偏好中读取。
 */
public final class ImportMemoryStore {
    public static final ImportMemoryStore INSTANCE = new ImportMemoryStore();

    private static String cat;
    private static String sub;
    private static long projId;
    private static long bldId;
    private static String projName = "";
    private static String bldName = "";
    /**
     * Set only by load, and null before load has run.
     */
    private static SharedPreferences prefs;

    public static void load(RtkApp app) {
        // Mode 0 is Context.MODE_PRIVATE.
        SharedPreferences sharedPreferences = app.getApplicationContext().getSharedPreferences("rtk_memory", 0);
        prefs = sharedPreferences;
        cat = sharedPreferences.getString("imp_cat", null);
        sub = sharedPreferences.getString("imp_sub", null);
        // A missing id key reads as 0L.
        projId = sharedPreferences.getLong("imp_proj_id", 0L);
        String storedProjName = sharedPreferences.getString("imp_proj_name", "");
        // The null guard keeps projName and bldName non-null after load, whereas cat and sub stay
        // null when their keys are absent.
        projName = storedProjName == null ? "" : storedProjName;
        bldId = sharedPreferences.getLong("imp_bld_id", 0L);
        String storedBldName = sharedPreferences.getString("imp_bld_name", "");
        bldName = storedBldName != null ? storedBldName : "";
    }
}
