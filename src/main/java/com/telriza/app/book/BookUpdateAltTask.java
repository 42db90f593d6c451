/*
 * Captures a keyword, a page, a TtsController and a set of list, paging and status holders, and on
 * c() passes them to BookScreensKt.saveReadProgress, adding the MembershipState's id as the final
 * argument. A null MembershipState makes c() skip that call and still return w4.q_2.a.
 * BookUpdateTask holds the same fields and runs the same body.
 */
package com.telriza.app.book;

import com.telriza.app.qingnang.TtsController;

import java.util.List;

public final class BookUpdateAltTask implements K4.a_2 {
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

    public BookUpdateAltTask(MembershipState membershipState, String keyword, int page, TtsController ttsController, t0.p0_2 keywordState, g0.Q_2 sortType, List items, List selected, e0.D_2 pagingState, t0.p0_2 loadingState, t0.p0_2 errorState, t0.p0_2 refreshState) {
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
        // Without this check getId() would throw on a null MembershipState; here the save is
        // simply skipped.
        if (membershipState != null) {
            // The id is read only when c() runs, so it reflects the MembershipState at call time
            // rather than at construction.
            int id = membershipState.getId();
            BookScreensKt.saveReadProgress(this.keyword, this.page, this.qingnang, this.keywordState, this.sortType, this.items, this.selected, this.pagingState, this.loadingState, this.errorState, this.refreshState, id);
        }
        return w4.q_2.a;
    }
}
