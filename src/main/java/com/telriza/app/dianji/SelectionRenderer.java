/*
 * Captures every argument of DianjiReadScreenKt.PageContent and passes them to it, in the same
 * order, each time i is called. The composer argument is added, cast to u0.k_2, along with two
 * flag values derived from the stored ints.
 */
package com.telriza.app.dianji;

public final class SelectionRenderer implements I4.p_2 {
    public final PieceData layout;
    /**
     * Holds a ReadColors, passed second to PageContent.
     */
    public final ReadColors pageState;
    public final int pageIndex;
    public final boolean enabled;
    public final DjPageMarksData selection;
    public final DjSelection segment;
    public final String fontName;
    public final String bookName;
    public final String chapterName;
    public final N4.d_2 style;
    public final I4.l_2 onTap;
    public final I4.l_2 onLongPress;
    public final I4.p_2 onRender;
    public final int flags;
    public final int extraFlags;

    public SelectionRenderer(PieceData layout, ReadColors pageState, int pageIndex, boolean enabled, DjPageMarksData selection, DjSelection segment, String fontName, String bookName, String chapterName, N4.d_2 style, I4.l_2 onTap, I4.l_2 onLongPress, I4.p_2 onRender, int flags, int extraFlags) {
        this.layout = layout;
        this.pageState = pageState;
        this.pageIndex = pageIndex;
        this.enabled = enabled;
        this.selection = selection;
        this.segment = segment;
        this.fontName = fontName;
        this.bookName = bookName;
        this.chapterName = chapterName;
        this.style = style;
        this.onTap = onTap;
        this.onLongPress = onLongPress;
        this.onRender = onRender;
        this.flags = flags;
        this.extraFlags = extraFlags;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        // changed must be a non-null Integer, or the unboxing throws; its value is then discarded.
        u0.k_2 $composer = (u0.k_2) composer;
        ((Integer) changed).intValue();
        // Only the first flag word gets bit 0 set before u0.p1_2.b, while extraFlags goes through
        // unchanged; for example, flags 0 and extraFlags 0 pass b(1) and b(0).
        int changedFlags = u0.p1_2.b(this.flags | 1);
        int extraChangedFlags = u0.p1_2.b(this.extraFlags);
        DianjiReadScreenKt.PageContent(this.layout, this.pageState, this.pageIndex, this.enabled, this.selection, this.segment, this.fontName, this.bookName, this.chapterName, this.style, this.onTap, this.onLongPress, this.onRender, $composer, changedFlags, extraChangedFlags);
        return u4.q_2.a;
    }
}
