/*
 * Renders the point-label section when invoked with a composer and an Integer. It forwards the
 * captured screen data, index range and result callback to V4ScreensSurveyKt.PointLabels, together
 * with the stored flags after a bit adjustment.
 */
package com.telriza.app.ui2;

public final class LuopanDrawAction implements K4.p_2 {
    public LuopanDrawAction(D0.u_2 screen, int startIndex, int endIndex, K4.l_2 onResult, int flags) {
        this.screen = screen;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.onResult = onResult;
        this.flags = flags;
    }

    /**
     * The Integer argument is only cast and checked, never read; a null or non-Integer argument
     * throws before anything is drawn.
     */
    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get their lowest bit forced on before I4.a_2.x, so flags 4 becomes 5 on
        // the way in.
        int updatedFlags = I4.a_2.x(flags | 1);
        D0.u_2 screen = this.screen;
        int endIndex = this.endIndex;
        K4.l_2 onResult = this.onResult;
        // startIndex is read straight from the field, while the other values go through locals;
        // either way each call passes the same captured values.
        V4ScreensSurveyKt.PointLabels(screen, startIndex, endIndex, onResult, composer, updatedFlags);
        return w4.q_2.a;
    }
    public final D0.u_2 screen;
    public final int startIndex;
    public final int endIndex;
    public final K4.l_2 onResult;
    public final int flags;
}
