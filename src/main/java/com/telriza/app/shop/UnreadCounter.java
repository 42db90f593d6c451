package com.telriza.app.shop;

public final class UnreadCounter {
    public static final int $stable = 0;
    public static final UnreadCounter INSTANCE = new UnreadCounter();
    /**
     * Single shared state that starts at 0. setUnread stores any int without checks, including
     * negatives.
     */
    private static final u0.n0_2 unreadState = u0.u_2.e(0, u0.p1_2.b);

    public static int getUnread() {
        return ((Number) unreadState.getValue()).intValue();
    }

    public static void setUnread(int count) {
        unreadState.setValue(Integer.valueOf(count));
    }
}
