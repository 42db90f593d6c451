/*
 * Keeps a list of points, two indices and a selection callback, and draws them through
 * SurveyScreensKt.SurveySketch whenever i is invoked with a u0.k_2 composer.
 */
package com.telriza.app.screens;

import java.util.List;

public final class ListWrapper implements I4.p_2 {
    public final List $points;
    public final int $currentIndex;
    public final int $selectedIndex;
    public final I4.l_2 $onPointSelected;
    public final int $$changed;

    public ListWrapper(List points, int currentIndex, int selectedIndex, I4.l_2 onPointSelected, int changed) {
        this.$points = points;
        this.$currentIndex = currentIndex;
        this.$selectedIndex = selectedIndex;
        this.$onPointSelected = onPointSelected;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        // The list and both indices are passed as stored. Nothing here checks that the indices lie
        // inside $points. The changed value gets its lowest bit set.
        SurveyScreensKt.SurveySketch(this.$points, this.$currentIndex, this.$selectedIndex, this.$onPointSelected, $composer, u0.p1_2.b(this.$$changed | 1));
        return u4.q_2.a;
    }
}
