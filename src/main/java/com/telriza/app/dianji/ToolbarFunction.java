/*
 * Stores the eight BottomToolbar arguments and passes them in constructor order each time i is
 * called. The composer argument is added, cast to u0.k_2, along with the flags with bit 0 set, run
 * through u0.p1_2.b.
 */
package com.telriza.app.dianji;

public final class ToolbarFunction implements I4.p_2 {
    public final boolean enabled;
    public final PanelMode state;
    /**
     * pageIndex holds a ReadColors, passed third to BottomToolbar.
     */
    public final ReadColors pageIndex;
    public final String title;
    public final I4.a_2 onBack;
    public final I4.a_2 onShare;
    public final I4.a_2 onSearch;
    public final I4.a_2 onMore;
    public final int flags;
    public ToolbarFunction(boolean enabled, PanelMode state, ReadColors pageIndex, String title, I4.a_2 onBack, I4.a_2 onShare, I4.a_2 onSearch, I4.a_2 onMore, int flags) {
        this.enabled = enabled;
        this.state = state;
        this.pageIndex = pageIndex;
        this.title = title;
        this.onBack = onBack;
        this.onShare = onShare;
        this.onSearch = onSearch;
        this.onMore = onMore;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        // changed must be a non-null Integer, or the unboxing throws; its value is not used.
        u0.k_2 $composer = (u0.k_2) composer;
        ((Integer) changed).intValue();
        int changedFlags = u0.p1_2.b(this.flags | 1);
        DianjiReadScreenKt.BottomToolbar(this.enabled, this.state, this.pageIndex, this.title, this.onBack, this.onShare, this.onSearch, this.onMore, $composer, changedFlags);
        return u4.q_2.a;
    }
}
