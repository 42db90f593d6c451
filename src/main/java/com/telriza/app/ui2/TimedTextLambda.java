/*
 * Replays ConnectScreenKt.ArrowRow with the stored text, tag, duration and click action, taking
 * the t0.k_2 from the first argument of i.
 */
package com.telriza.app.ui2;

public final class TimedTextLambda implements K4.p_2 {
    public final String text;

    public final long durationMillis;

    public final String tag;

    public final K4.a_2 onClick;

    public final int changedFlags;

    /**
     * The parameter order differs from the fields: changedFlags, durationMillis and onClick come
     * before the two strings, with text ahead of tag.
     */
    public TimedTextLambda(int changedFlags, long durationMillis, K4.a_2 onClick, String text, String tag) {
        this.text = text;
        this.durationMillis = durationMillis;
        this.tag = tag;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object flags) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) flags).intValue();
        int changed = I4.a_2.x(changedFlags | 1);
        // changed comes first and the composer last, unlike most calls here, which put the
        // composer before the flags.
        ConnectScreenKt.ArrowRow(changed, durationMillis, onClick, text, tag, composer);
        return w4.q_2.a;
    }
}
