/*
 * A composable lambda that redraws RangeSelector with a captured E0.s_2 source, a start and a
 * count, and a result callback.
 */
package com.telriza.app.screens;

public final class IntRangeLambda implements I4.p_2 {
    public IntRangeLambda(E0.s_2 source, int start, int count, I4.l_2 onResult, int changed$iv) {
        this.source = source;
        this.start = start;
        this.count = count;
        this.onResult = onResult;
        this.changed = changed$iv;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        // The composer's own changed argument is ignored. The mask is derived from the stored
        // changed value with its low bit forced on.
        SurveyScreensKt.RangeSelector(this.source, this.start, this.count, this.onResult, $composer, u0.p1_2.b(this.changed | 1));
        return u4.q_2.a;
    }

    public final E0.s_2 source;
    public final int start;
    public final int count;
    public final I4.l_2 onResult;
    public final int changed;
}
