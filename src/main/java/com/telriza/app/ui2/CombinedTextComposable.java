/*
 * Stores the arguments for one V4ScreensSurveyKt.LabelValueRow call and repeats it each time i is
 * called with a composer.
 */
package com.telriza.app.ui2;

public final class CombinedTextComposable implements K4.p_2 {
    public final String title;
    public final String subtitle;
    public final long startTime;
    public final long endTime;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * The two ints come first here but are passed last. i becomes changedFlags and i2 becomes
     * defaultFlags, while str and str2 become title and subtitle.
     */
    public CombinedTextComposable(int i, int i2, long j, long j2, String str, String str2) {
        this.title = str;
        this.subtitle = str2;
        this.startTime = j;
        this.endTime = j2;
        this.changedFlags = i;
        this.defaultFlags = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).getClass();
        // Only changedFlags gets its lowest bit set and goes through I4.a_2.x; defaultFlags is
        // passed as given.
        V4ScreensSurveyKt.LabelValueRow(this.title, this.subtitle, this.startTime, this.endTime, composer, I4.a_2.x(this.changedFlags | 1), this.defaultFlags);
        return w4.q_2.a;
    }
}
