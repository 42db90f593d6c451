/*
 * Holds one process-wide unread count in a Compose MutableState, so composables that read
 * getUnread see each value written through setUnread. Any int is accepted.
 */
package com.telriza.app.shop;

public final class UnreadCounter {
    public static final int $stable = 0;
    public static final UnreadCounter INSTANCE = new UnreadCounter();
    /**
     * Starts at 0. With structural equality, setting the count it already holds does not count as
     * a change.
     */
    private static final androidx.compose.runtime.MutableState unreadState = androidx.compose.runtime.SnapshotStateKt.mutableStateOf(0, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());

    public static int getUnread() {
        return ((Number) unreadState.getValue()).intValue();
    }

    public static void setUnread(int count) {
        unreadState.setValue(Integer.valueOf(count));
    }
}
