/*
 * Forwards title, subtitle, timestamp and flag to SurveyScreensKt.showMetricRow each time i runs
 * with a composer. Two int values are kept for the call.
 */
package com.telriza.app.screens;

public final class SummaryComposable implements I4.p_2 {
    public final String title;
    public final String subtitle;
    public final long timestamp;
    public final boolean flag;
    public final int flags;
    public final int extraFlags;

    public SummaryComposable(String title, String subtitle, long timestamp, boolean flag, int flags, int extraFlags) {
        this.title = title;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.flag = flag;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object i(Object first, Object second) {
        u0.k_2 composer = (u0.k_2) first;
        ((Integer) second).getClass();
        int changed = u0.p1_2.b(flags | 1);
        String title = this.title;
        boolean flag = this.flag;
        int extraFlags = this.extraFlags;
        // Only flags goes through u0.p1_2.b with the lowest bit forced on. extraFlags is passed
        // unchanged as the last argument.
        SurveyScreensKt.showMetricRow(title, this.subtitle, this.timestamp, flag, composer, changed, extraFlags);
        return u4.q_2.a;
    }
}
