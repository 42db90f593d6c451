/*
 * Wraps HomeScreens.HomeHeader as a two-argument K4.p_2, passing I4.a_2.x of type ORed with 1 and
 * the composer, and ignoring the Integer argument.
 */
package com.telriza.app.ui2;

public final class RetryAction implements K4.p_2 {
    public final int type;

    public RetryAction(int i) {
        this.type = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        HomeScreens.HomeHeader(I4.a_2.x(this.type | 1), composer);
        return w4.q_2.a;
    }
}
