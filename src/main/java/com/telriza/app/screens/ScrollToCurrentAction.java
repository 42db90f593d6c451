/*
 * Moves a reader to the place that holds a table-of-contents entry, then hides the menu. In mode 1
 * it searches pageMarks backward for the last pair whose second value is at or before the entry's
 * position, and launches a pager scroll to that pair's first value. In any other mode it searches
 * lineMarks backward for the last pair whose first value is at or before the position, and
 * launches a scroll to that pair's list index. When nothing matches, both searches fall back to 0.
 */
package com.telriza.app.screens;

import I4.Function0;
import S4.BuildersKt;
import S4.CoroutineScope;
import com.telriza.app.qingnang.TocEntry;
import e0.ReaderStyle;
import g0.PagerState;
import java.util.List;
import java.util.ListIterator;
import u0.MutableState;
import u4.Pair;
import u4.Unit;

public final class ScrollToCurrentAction implements Function0 {
    public final int mode;
    public final List pageMarks;
    public final CoroutineScope scope;
    public final List lineMarks;
    public final TocEntry entry;
    public final PagerState pagerState;
    public final MutableState pageState;
    public final ReaderStyle readerStyle;
    public final MutableState menuVisible;

    public ScrollToCurrentAction(int mode, List pageMarks, CoroutineScope scope, List lineMarks, TocEntry entry, PagerState pagerState, MutableState pageState, ReaderStyle readerStyle, MutableState menuVisible) {
        this.mode = mode;
        this.pageMarks = pageMarks;
        this.scope = scope;
        this.lineMarks = lineMarks;
        this.entry = entry;
        this.pagerState = pagerState;
        this.pageState = pageState;
        this.readerStyle = readerStyle;
        this.menuVisible = menuVisible;
    }

    @Override
    public final Object invoke() {
        TocEntry tocEntry = this.entry;
        int mode = this.mode;
        CoroutineScope coroutineScope = this.scope;
        MutableState mutableState = this.menuVisible;
        if (mode == 1) {
            // Last mark whose second value does not pass the entry's position.
            List list = this.pageMarks;
            // The iterator starts past the end, so previous() walks from the last element toward
            // the first.
            ListIterator iterator = list.listIterator(list.size());
            Object found;
            while (true) {
                if (!iterator.hasPrevious()) {
                    found = null;
                    break;
                }
                found = iterator.previous();
                // Example: marks (0,0), (1,120), (2,260) with position 200 skip (2,260) and stop
                // at (1,120), so the target is 1.
                if (((Number) ((Pair) found).second).intValue() <= tocEntry.getPosition()) {
                    break;
                }
            }
            Pair pair = (Pair) found;
            // A null result, from an empty list or from every mark lying past the position,
            // scrolls to 0.
            BuildersKt.launch(coroutineScope, null, null, new PagerScrollToDayEffect(this.pagerState, this.pageState, pair != null ? ((Number) pair.first).intValue() : 0, null), 3);
        } else {
            // Index of the last mark whose first value does not pass the entry's position.
            List list2 = this.lineMarks;
            ListIterator iterator2 = list2.listIterator(list2.size());
            int index;
            while (true) {
                if (!iterator2.hasPrevious()) {
                    index = -1;
                    break;
                }
                if (((Number) ((Pair) iterator2.previous()).first).intValue() <= tocEntry.getPosition()) {
                    // After previous(), nextIndex() is the index of the element just returned;
                    // matching the third element gives 2.
                    index = iterator2.nextIndex();
                    break;
                }
            }
            // An index of -1 means no mark matched, so the scroll goes to index 0.
            BuildersKt.launch(coroutineScope, null, null, new ScrollToIndexCoroutine(this.readerStyle, index >= 0 ? index : 0, null), 3);
        }
        // Reading the field makes sure ReaderScreenKt is initialized.
        int none = ReaderScreenKt.NONE;
        // The menu is hidden in both modes as soon as the scroll is launched, without waiting for
        // the scroll to finish.
        mutableState.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
