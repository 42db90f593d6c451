/*
 * Passes the retry callback to V4ScreensDiscoverKt.SearchEntry for id 0, or to OnboardingProgress
 * for any other id. The first argument and flags | 1 through I4.a_2.x go along with it.
 */
package com.telriza.app.ui2;

public final class RetryComposable implements K4.p_2 {

    public final int id;
    public final K4.a_2 retry;
    public final int flags;

    /**
     * flags comes first and id second. Both are ints, so swapped arguments still compile.
     */
    public RetryComposable(int flags, int id, K4.a_2 retry) {
        this.id = id;
        this.retry = retry;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        int i = this.id;
        t0.k_2 composer = (t0.k_2) p0;
        ((Number) p1).intValue();
        switch (i) {
            case 0:
                V4ScreensDiscoverKt.SearchEntry(retry, composer, I4.a_2.x(flags | 1));
                break;
            default:
                V4ScreensDiscoverKt.OnboardingProgress(retry, composer, I4.a_2.x(flags | 1));
                break;
        }
        return w4.q_2.a;
    }
}
