/*
 * Keeps its own static SnapshotStateList of strings, separate from CustomStringHolder's list.
 * getCustom always returns that one shared instance.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class CustomStringStore {
    public static final int $stable = 0;
    public static final CustomStringStore INSTANCE = new CustomStringStore();
    private static final SnapshotStateList<String> custom = new SnapshotStateList<>();

    public static SnapshotStateList getCustom() {
        return custom;
    }
}
