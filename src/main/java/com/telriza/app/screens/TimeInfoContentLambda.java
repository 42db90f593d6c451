/*
 * Captures the arguments of HomeScreenUi.showIconCard, including mode, and forwards them whenever
 * i is called with a composer; only flags is altered.
 */
package com.telriza.app.screens;

public final class TimeInfoContentLambda implements I4.p_2 {
    /**
     * Passed after startTime even though it is declared first; the constructor also takes
     * startTime before endTime.
     */
    public final long endTime;
    public final long startTime;
    public final float ratio;
    public final int flags;
    public final G0.j_2 palette;
    public final String title;
    public final String subtitle;
    public final I4.a_2 action;
    public final int mode;

    /**
     * mode does not select a branch inside this class; it is the first argument of showIconCard.
     */
    public TimeInfoContentLambda(int mode, long startTime, long endTime, float ratio, String title, String subtitle, G0.j_2 palette, I4.a_2 action, int flags) {
        this.mode = mode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.ratio = ratio;
        this.title = title;
        this.subtitle = subtitle;
        this.palette = palette;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before u0.p1_2.b, so flags 4 becomes 5.
        int updatedFlags = u0.p1_2.b(flags | 1);
        G0.j_2 palette = this.palette;
        I4.a_2 action = this.action;
        HomeScreenUi.showIconCard(mode, this.startTime, this.endTime, this.ratio, this.title, this.subtitle, palette, action, composer, updatedFlags);
        return u4.q_2.a;
    }
}
