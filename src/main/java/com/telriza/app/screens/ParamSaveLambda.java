/*
 * Replays SurveyScreensKt.MeasureStats with five stored statistics (mean, min, max, median,
 * range), the showDetails flag and a change mask built from the stored flags. The separate extra
 * value is passed through untouched as the last argument.
 */
package com.telriza.app.screens;

public final class ParamSaveLambda implements I4.p_2 {
    public final double mean;
    public final double min;
    public final double max;
    public final double median;
    public final double range;
    public final boolean showDetails;
    public final int flags$delegate;
    public final int extra;

    public ParamSaveLambda(double mean, double min, double max, double median, double range, boolean showDetails, int flags, int extra) {
        this.mean = mean;
        this.min = min;
        this.max = max;
        this.median = median;
        this.range = range;
        this.showDetails = showDetails;
        this.flags$delegate = flags;
        this.extra = extra;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2) composerArg;
        ((Integer) changedArg).getClass();
        int changed = u0.p1_2.b(this.flags$delegate | 1);
        // Argument order matters: the five doubles go in the order mean, min, max, median, range,
        // and extra goes after the composer and change mask.
        SurveyScreensKt.MeasureStats(this.mean, this.min, this.max, this.median, this.range, this.showDetails, composer, changed, this.extra);
        return u4.q_2.a;
    }
}
