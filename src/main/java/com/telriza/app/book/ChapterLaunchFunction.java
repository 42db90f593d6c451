/*
 * A one-argument callback that turns a relative index into an absolute one by adding a fixed
 * offset, builds a SectionItem for it with the captured reader values, and hands that with the
 * scope to S4.f_2.b.
 */
package com.telriza.app.book;

import I4.Function1;
import S4.CoroutineScope;
import u0.MutableState;
import u4.Unit;

import java.util.List;

public final class ChapterLaunchFunction implements Function1 {
    private final int offset;
    private final CoroutineScope scope;
    private final List chapters;
    private final g0.T_2 listState;
    private final e0.D_2 style;
    private final List pages;
    private final MutableState firstState;
    private final MutableState secondState;

    public ChapterLaunchFunction(int offset, CoroutineScope scope, List chapters, g0.T_2 listState, e0.D_2 style, List pages, MutableState firstState, MutableState secondState) {
        this.offset = offset;
        this.scope = scope;
        this.chapters = chapters;
        this.listState = listState;
        this.style = style;
        this.pages = pages;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be an Integer. Example: with offset 5, as ChapterPageLoadTask sets
        // when its start entry is 5, an argument of 2 gives index 7.
        int index = ((Integer) obj).intValue() + offset;
        SectionItem job = new SectionItem(chapters, index, listState, style, pages, firstState, secondState, null);
        S4.f_2.b(scope, null, null, job, 3);
        return Unit.INSTANCE;
    }
}
