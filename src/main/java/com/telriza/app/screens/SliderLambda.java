/*
 * Re-runs SurveyScreensKt.MeasureResultContent with an E0.s_2 value, two ints, a MeasureKind, a
 * boolean and two callbacks, all captured at construction.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SliderLambda implements Function2 {

    public final E0.s_2 steps;
    public final int flags;
    public final int list;
    public final MeasureKind content;
    public final boolean enabled;
    public final Function0 onValueChange;
    public final Function0 onValueChangeFinished;
    public final int extra;

    /**
     * The last parameter becomes extra and is the changed value; i is stored in flags and passed
     * through unchanged as MeasureResultContent's second argument.
     */
    public SliderLambda(E0.s_2 pointList, int i, int i2, MeasureKind measureKind, boolean z, Function0 nullary, Function0 nullary2, int intrinsicWeight) {
        this.steps = pointList;
        this.flags = i;
        this.list = i2;
        this.content = measureKind;
        this.enabled = z;
        this.onValueChange = nullary;
        this.onValueChangeFinished = nullary2;

        this.extra = intrinsicWeight;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        ((Integer) o2).getClass();
        // Only extra feeds updateChangedFlags, with bit 0 set: 0 becomes 1 and 4 becomes 5.
        final int changedFlags = RecomposeScopeImplKt.updateChangedFlags(extra | 0x1);
        SurveyScreensKt.MeasureResultContent(steps, flags, list, content, enabled, onValueChange, onValueChangeFinished, (Composer) composer, changedFlags);
        return Unit.INSTANCE;
    }
}
