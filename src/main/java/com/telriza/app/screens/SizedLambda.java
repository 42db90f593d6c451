package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for SurveyScreensKt.PairSummary, keeping source and both ints in order.
 */
public final class SizedLambda implements Function2 {
    public final E0.s_2 source;
    public final int first;
    public final int second;
    public final int changed;

    public SizedLambda(E0.s_2 source, int first, int second, int changed) {
        this.source = source;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer $composer = (Composer) composer;
        // Bit 1 forces the summary to recompose after a restart.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        SurveyScreensKt.PairSummary(this.source, this.first, this.second, $composer, $changed);
        return Unit.INSTANCE;
    }
}
