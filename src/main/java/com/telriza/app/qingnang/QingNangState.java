/*
 * Keeps two process-wide string ids, an open id and an edit id, in static fields that are read and
 * replaced through static getters and setters.
 */
package com.telriza.app.qingnang;

public final class QingNangState {
    public static final QingNangState INSTANCE = new QingNangState();
    public static final int $stable = 8;
    /**
     * Null until a setter runs.
     */
    private static String openId;
    private static String editId;

    public static String getOpenId() {
        return openId;
    }

    public static void setOpenId(String openId) {
        QingNangState.openId = openId;
    }

    public static String getEditId() {
        return editId;
    }

    public static void setEditId(String editId) {
        QingNangState.editId = editId;
    }
}
