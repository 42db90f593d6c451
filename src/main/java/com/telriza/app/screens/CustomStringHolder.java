/*
 * Keeps one static SnapshotStateList of strings. getCustom returns that same list on every call,
 * so all callers share and change one collection.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class CustomStringHolder {
    public static final int $stable = 0;
    public static final CustomStringHolder INSTANCE = new CustomStringHolder();
    private static final SnapshotStateList<String> custom = new SnapshotStateList<>();

    public static SnapshotStateList getCustom() {
        return custom;
    }
}
