/*
 * Stores the arguments for one AxisScreens.showPointPanel call and replays them each time i runs
 * with a composer. The second argument is cast to Integer and otherwise ignored. The stored flags
 * are the only value changed before the call.
 */
package com.telriza.app.screens;

public final class ActionPairComposable implements I4.p_2 {
    public final String title;
    public final String subtitle;
    public final long delayMillis;
    public final I4.a_2 onPrimary;
    public final I4.a_2 onSecondary;
    public final int flags;

    public ActionPairComposable(String title, String subtitle, long delayMillis, I4.a_2 onPrimary, I4.a_2 onSecondary, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.delayMillis = delayMillis;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.flags = flags;
    }

    @Override
    public final Object i(Object first, Object second) {
        u0.k_2 composer = (u0.k_2) first;
        ((Integer) second).intValue();
        // The lowest bit is forced on before u0.p1_2.b, so flags 4 becomes 5, and an odd value
        // such as 7 stays 7.
        int changed = u0.p1_2.b(flags | 1);
        AxisScreens.showPointPanel(title, subtitle, delayMillis, onPrimary, onSecondary, composer, changed);
        return u4.q_2.a;
    }
}
