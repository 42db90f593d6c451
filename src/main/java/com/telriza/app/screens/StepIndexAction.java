/*
 * Maps a selected picker position to an index through ChineseCharSource.indexOf. It stores that
 * index in indexState and clears the selected state, so a new choice always drops any earlier
 * selection.
 */
package com.telriza.app.screens;

import app.tables.ChineseCharSource;

public final class StepIndexAction implements I4.l_2 {
    public final boolean reverse;
    public final u0.n0_2 indexState;
    public final u0.n0_2 selected;

    public StepIndexAction(boolean reverse, u0.n0_2 indexState, u0.n0_2 selected) {
        this.reverse = reverse;
        this.indexState = indexState;
        this.selected = selected;
    }

    @Override
    public final Object b(Object position) {
        int num;
        int intValue = (Integer) position;
        // In reverse mode the positions are shifted by one. For example, position 3 becomes
        // indexOf(2) and position 0 becomes -1. Without reverse mode, position 3 maps straight to
        // indexOf(3).
        if (reverse) {
            // Position 0 means "none" when a leading empty entry is shown.
            if (intValue == 0) {
                num = -1;
            } else {
                num = ChineseCharSource.indexOf(intValue - 1);
            }
        } else {
            num = ChineseCharSource.indexOf(intValue);
        }
        Integer index = num;
        this.indexState.setValue(index);
        // The selection is cleared after the index is written, so the order of these two updates
        // matches every branch.
        this.selected.setValue(null);
        return u4.q_2.a;
    }
}
