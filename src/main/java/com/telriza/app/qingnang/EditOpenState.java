/*
 * A process-wide holder for two string ids kept in static fields that every caller reads and
 * writes directly. Both ids stay null until their setter runs.
 */
package com.telriza.app.qingnang;

public final class EditOpenState {
    public static final int $stable = 8;
    public static final EditOpenState INSTANCE = new EditOpenState();
    private static String openId;
    private static String editId;

    public static String getOpenId() {
        return openId;
    }

    public static void setOpenId(String str) {
        openId = str;
    }

    public static String getEditId() {
        return editId;
    }

    public static void setEditId(String str) {
        editId = str;
    }
}
