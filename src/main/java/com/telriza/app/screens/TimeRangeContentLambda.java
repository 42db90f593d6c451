/*
 * Captures the arguments of HomeScreenUi.showMeasureOption and replays the call each time i runs,
 * passing the composer from i.
 */
package com.telriza.app.screens;

public final class TimeRangeContentLambda implements I4.p_2 {
    public final long startTime;
    public final long endTime;
    public final int flags;
    public final I4.a_2 action;
    public final String startLabel;
    public final String endLabel;
    /**
     * Never used to branch here; it is forwarded as the first argument of showMeasureOption.
     */
    public final int mode;

    public TimeRangeContentLambda(int mode, long startTime, long endTime, String startLabel, String endLabel, I4.a_2 action, int flags) {
        this.mode = mode;
        this.startTime = startTime;
        this.endTime = endTime;
        this.startLabel = startLabel;
        this.endLabel = endLabel;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // Only the stored flags are used, with bit 0 set (2 becomes 3); changedArg must still be
        // an Integer.
        int updatedFlags = u0.p1_2.b(flags | 1);
        HomeScreenUi.showMeasureOption(mode, this.startTime, this.endTime, this.startLabel, this.endLabel, this.action, composer, updatedFlags);
        return u4.q_2.a;
    }
}
