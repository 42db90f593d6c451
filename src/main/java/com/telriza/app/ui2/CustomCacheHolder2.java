/*
 * Keeps one shared SnapshotStateList of String, created when the class loads, and returns that same instance
 * from every getCustom call.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class CustomCacheHolder2 {
    private static final SnapshotStateList<String> custom = new SnapshotStateList<>();
    public static final CustomCacheHolder2 INSTANCE = new CustomCacheHolder2();
    public static final int $stable = 0;

    public static SnapshotStateList getCustom() {
        return custom;
    }
}
