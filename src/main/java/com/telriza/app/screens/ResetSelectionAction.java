/*
 * Resets a selection: it empties the s_2 list, sets both int states to -1, blanks the SurveyState
 * height input and collapses $expanded.
 */
package com.telriza.app.screens;

import E0.s_2;
import I4.a_2;
import u0.k0_2;
import u0.n0_2;
import u4.q_2;

public final class ResetSelectionAction implements a_2 {
    public final s_2 $items;
    public final k0_2 $selectedIndex;
    public final k0_2 $hoveredIndex;
    public final n0_2 $expanded;

    public ResetSelectionAction(s_2 pointList, k0_2 mutableIntState, k0_2 mutableIntState2, n0_2 mutableState) {
        this.$items = pointList;
        this.$selectedIndex = mutableIntState;
        this.$hoveredIndex = mutableIntState2;
        this.$expanded = mutableState;
    }

    @Override
    public final Object a() {
        this.$items.clear();
        int i = SurveyScreensKt.NONE_ID;
        // -1 is never a valid list index, so once the list is emptied neither index can point at a
        // leftover item.
        this.$selectedIndex.k(-1);
        this.$hoveredIndex.k(-1);
        SurveyState.setHeightInput("");
        Boolean valueOf = Boolean.FALSE;
        this.$expanded.setValue(valueOf);
        return q_2.a;
    }
}
