/*
 * Captures a keyword, a category and a set of list, paging and status holders, and on c() forwards
 * them all to BookScreensKt.changeReadMode with a trailing 1. BookSyncTask has the same fields and
 * the same call; the two differ only in that trailing flag, 1 here against 0 there. Every call
 * returns w4.q_2.a.
 */
package com.telriza.app.book;

import java.util.List;

public final class BookSyncForceTask implements K4.a_2 {
    public final g0.Q_2 sortType;
    public final t0.p0_2 emptyState;
    public final List items;
    public final List selected;
    public final t0.p0_2 keywordState;
    public final int category;
    public final t0.p0_2 loadingState;
    public final t0.p0_2 refreshState;
    public final String keyword;
    public final e0.D_2 pagingState;
    public final t0.p0_2 errorState;

    public BookSyncForceTask(String keyword, int category, t0.p0_2 keywordState, g0.Q_2 sortType, List items, List selected, e0.D_2 pagingState, t0.p0_2 loadingState, t0.p0_2 errorState, t0.p0_2 emptyState, t0.p0_2 refreshState) {
        this.keyword = keyword;
        this.category = category;
        this.keywordState = keywordState;
        this.sortType = sortType;
        this.items = items;
        this.selected = selected;
        this.pagingState = pagingState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.emptyState = emptyState;
        this.refreshState = refreshState;
    }

    @Override
    public final Object c() {
        // The fields are passed in constructor order, which must match changeReadMode's parameter
        // order, ending with the constant 1.
        BookScreensKt.changeReadMode(this.keyword, this.category, this.keywordState, this.sortType, this.items, this.selected, this.pagingState, this.loadingState, this.errorState, this.emptyState, this.refreshState, 1);
        return w4.q_2.a;
    }
}
