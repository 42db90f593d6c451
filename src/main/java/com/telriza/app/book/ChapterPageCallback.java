/*
 * Takes an Integer from its caller, shifts it by pbi and launches a ReadScreenPagerEffect in
 * scope, passing the blocks, groups, layout and the two shared state holders.
 */
package com.telriza.app.book;

import java.util.List;

public final class ChapterPageCallback implements K4.l_2 {
    public final U4.E_2 scope;
    public final g0.Q_2 blockSource;
    public final List blocks;
    public final t0.p0_2 cpi;
    public final List groups;
    public final t0.p0_2 pageOffset;
    public final int pbi;
    public final e0.D_2 pageLayout;

    public ChapterPageCallback(int pbi, U4.E_2 scope, List blocks, g0.Q_2 blockSource, e0.D_2 pageLayout, List groups, t0.p0_2 pageOffset, t0.p0_2 cpi) {
        this.pbi = pbi;
        this.scope = scope;
        this.blocks = blocks;
        this.blockSource = blockSource;
        this.pageLayout = pageLayout;
        this.groups = groups;
        this.pageOffset = pageOffset;
        this.cpi = cpi;
    }

    @Override
    public final Object b(Object obj) {
        // pbi is the group position that ChapterLoadTask started speaking from, so a value of 2
        // received with pbi 3 gives 5.
        int intValue = ((Integer) obj).intValue() + this.pbi;
        U4.f_2.b(this.scope, null, null, new ReadScreenPagerEffect(this.blocks, intValue, this.blockSource, this.pageLayout, this.groups, this.pageOffset, this.cpi, null), 3);
        return w4.q_2.a;
    }
}
