/*
 * Captures the eight arguments of one SurveyScreensKt.MeasureResultContent call, including a
 * MeasureKind, an enabled flag and two no-argument actions, and makes that call from i with the
 * given composer.
 */
package com.telriza.app.screens;

public final class SessionSaveWrapper implements I4.p_2 {
    public final boolean $enabled;
    public final int $font;
    public final I4.a_2 $onCancel;
    public final I4.a_2 $onDiscard;
    public final MeasureKind $range;
    public final E0.s_2 $result;
    public final int $rowTop;
    public final int $$changed;

    /**
     * The parameters come in the same order that MeasureResultContent takes them, and the last int
     * is the flag word, which gets bit 0 set before conversion.
     */
    public SessionSaveWrapper(E0.s_2 result, int rowTop, int font, MeasureKind range, boolean enabled, I4.a_2 onCancel, I4.a_2 onDiscard, int changed) {
        this.$result = result;
        this.$rowTop = rowTop;
        this.$font = font;
        this.$range = range;
        this.$enabled = enabled;
        this.$onCancel = onCancel;
        this.$onDiscard = onDiscard;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj1) {
        final u0.k_2 $composer = (u0.k_2) obj;
        ((Integer) obj1).intValue();
        final int $changed = u0.p1_2.b(this.$$changed | 1);
        SurveyScreensKt.MeasureResultContent(this.$result, this.$rowTop, this.$font, this.$range, this.$enabled, this.$onCancel, this.$onDiscard, $composer, $changed);
        return u4.q_2.a;
    }
}
