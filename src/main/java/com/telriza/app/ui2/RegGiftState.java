/*
 * Static fields shared by all callers: checkedFor is a plain nullable String, while the debug-day
 * count and the showing flag live in MutableState holders that the getters read through getValue and
 * unbox.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/** 赠送确认弹窗展示状态 + 上次检查结果缓存。 */
public final class RegGiftState {

    public static final RegGiftState INSTANCE = new RegGiftState();
    public static final int $stable = 8;

    private static String checkedFor;
    /**
     * Starts at -1, and resetDebugDays writes -1 back, returning it to this starting value.
     */
    private static final MutableState debugDaysState = SnapshotStateKt.mutableStateOf(-1, SnapshotStateKt.structuralEqualityPolicy());
    private static final MutableState regGiftShowingState = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    public static String getCheckedFor() { return checkedFor; }
    public static void setCheckedFor(String v) { checkedFor = v; }

    public static int getDebugDays() { return ((Number) debugDaysState.getValue()).intValue(); }
    public static void resetDebugDays() { debugDaysState.setValue(-1); }

    public static boolean getRegGiftShowing() { return ((Boolean) regGiftShowingState.getValue()).booleanValue(); }
    public static void setRegGiftShowing(boolean v) { regGiftShowingState.setValue(v); }
}
