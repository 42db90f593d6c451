/*
 * Saves reading progress when called. If the name is not empty, it reads the Integer in $zoomPct
 * and computes a page index with BookScreensKt.resolvePageIndex from the reader state, lists,
 * style and two further states. It then passes both, together with $total, to
 * BookProgressStore.saveProgress. An empty name means nothing is saved.
 */
package com.telriza.app.book;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookSaveAction implements Function0 {
    public final String $name;
    /**
     * Passed unchanged as the first argument to saveProgress.
     */
    public final int $total;
    public final MutableState $zoomPct;
    public final g0.b_2 $qaRotations;
    public final List $drawItems;
    public final List $remoteMarks;
    public final e0.D_2 $style;
    public final MutableState $activeId;
    public final MutableState $lastSavedOffset;

    public BookSaveAction(String str, int i, MutableState mutableState, g0.b_2 readerState, List list, List list2, e0.D_2 readerStyle, MutableState mutableState2, MutableState mutableState3) {
        this.$name = str;
        this.$total = i;
        this.$zoomPct = mutableState;
        this.$qaRotations = readerState;
        this.$drawItems = list;
        this.$remoteMarks = list2;
        this.$style = readerStyle;
        this.$activeId = mutableState2;
        this.$lastSavedOffset = mutableState3;
    }

    @Override
    public final Object invoke() {
        // An empty name skips the save completely, so nothing is written at all.
        if (this.$name.length() > 0) {
            BookProgressStore bookProgressStore = BookProgressStore.INSTANCE;
            // $zoomPct must hold a non-null Number because it is unboxed here.
            int intValue = ((Number) this.$zoomPct.getValue()).intValue();
            // The page index is recomputed from the current state on each call, never kept between
            // calls.
            int pageIndex = BookScreensKt.resolvePageIndex(this.$qaRotations, this.$drawItems, this.$remoteMarks, this.$style, this.$activeId, this.$lastSavedOffset);
            bookProgressStore.getClass();
            BookProgressStore.saveProgress(this.$total, intValue, pageIndex);
        }
        return Unit.INSTANCE;
    }
}
