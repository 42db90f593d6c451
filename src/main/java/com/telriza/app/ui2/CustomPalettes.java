/*
 * Four process-wide SnapshotStateList string holders, one per palette slot, are created once when the class
 * loads and handed out by the static getters. Every caller gets the same instance and never a new
 * one.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class CustomPalettes {
    public static final int $stable = 0;

    public static final CustomPalettes INSTANCE = new CustomPalettes();
    /**
     * These fields are final and static, so they are never replaced. The getters return them with
     * the raw SnapshotStateList type.
     */
    private static final SnapshotStateList<String> custom = new SnapshotStateList<>();
    private static final SnapshotStateList<String> customPeak = new SnapshotStateList<>();
    private static final SnapshotStateList<String> customWater = new SnapshotStateList<>();
    private static final SnapshotStateList<String> customDragon = new SnapshotStateList<>();

    public static SnapshotStateList getCustom() {
        return custom;
    }

    public static SnapshotStateList getCustomDragon() {
        return customDragon;
    }

    public static SnapshotStateList getCustomPeak() {
        return customPeak;
    }

    public static SnapshotStateList getCustomWater() {
        return customWater;
    }
}
