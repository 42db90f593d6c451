/*
 * Captures a keyword, a page, a TtsController and a set of list, paging and status holders, and on
 * c() forwards them to BookScreensKt.saveReadProgress with the MembershipState's id as the last
 * argument. When the MembershipState is null, c() skips the call and still returns w4.q_2.a.
 * BookUpdateAltTask has the same fields and the same body.
 */
package com.telriza.app.book;

import com.telriza.app.qingnang.TtsController;

import java.util.List;

public final class BookUpdateTask implements K4.a_2 {
    public final String keyword;
    public final g0.Q_2 sortType;
    public final MembershipState parent;
    public final List items;
    public final List selected;
    public final int page;
    public final t0.p0_2 keywordState;
    public final e0.D_2 pagingState;
    public final TtsController qingnang;
    public final t0.p0_2 loadingState;
    public final t0.p0_2 errorState;
    public final t0.p0_2 refreshState;

    public BookUpdateTask(MembershipState membershipState, String keyword, int page, TtsController ttsController, t0.p0_2 keywordState, g0.Q_2 sortType, List items, List selected, e0.D_2 pagingState, t0.p0_2 loadingState, t0.p0_2 errorState, t0.p0_2 refreshState) {
        this.parent = membershipState;
        this.keyword = keyword;
        this.page = page;
        this.qingnang = ttsController;
        this.keywordState = keywordState;
        this.sortType = sortType;
        this.items = items;
        this.selected = selected;
        this.pagingState = pagingState;
        this.loadingState = loadingState;
        this.errorState = errorState;
        this.refreshState = refreshState;
    }

    @Override
    public final Object c() {
        MembershipState membershipState = this.parent;
        // The null check guards getId(); a null MembershipState skips saveReadProgress entirely
        // instead of throwing.
        if (membershipState != null) {
            // getId() is called inside c(), not in the constructor, so the id passed is whatever
            // it returns at the moment of the call.
            int id = membershipState.getId();
            BookScreensKt.saveReadProgress(this.keyword, this.page, this.qingnang, this.keywordState, this.sortType, this.items, this.selected, this.pagingState, this.loadingState, this.errorState, this.refreshState, id);
        }
        return w4.q_2.a;
    }
}
