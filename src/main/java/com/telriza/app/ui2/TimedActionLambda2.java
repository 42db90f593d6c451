/*
 * Replays CoordinateUiKt.CoordinateCard with the stored text, duration and action, taking the
 * t0.k_2 from the first argument of i and requiring an Integer second argument whose value is not
 * used.
 */
package com.telriza.app.ui2;

public final class TimedActionLambda2 implements K4.p_2 {
    public final String text;

    public final long durationMillis;

    public final K4.a_2 onAction;

    public final int changedFlags;

    public TimedActionLambda2(String text, long durationMillis, K4.a_2 onAction, int changedFlags) {
        this.text = text;
        this.durationMillis = durationMillis;
        this.onAction = onAction;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object flags) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) flags).intValue();
        // For changedFlags 8, the value passed on is 9.
        int changed = I4.a_2.x(changedFlags | 1);
        CoordinateUiKt.CoordinateCard(text, durationMillis, onAction, composer, changed);
        return w4.q_2.a;
    }
}
