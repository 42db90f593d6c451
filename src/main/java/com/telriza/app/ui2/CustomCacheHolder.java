/*
 * A single static SnapshotStateList string holder, created once and returned as the same instance by every
 * getCustom call.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class CustomCacheHolder {
    public static final int $stable = 0;

    public static final CustomCacheHolder INSTANCE = new CustomCacheHolder();
    private static final SnapshotStateList<String> custom = new SnapshotStateList<>();

    public static SnapshotStateList getCustom() {
        return custom;
    }
}
