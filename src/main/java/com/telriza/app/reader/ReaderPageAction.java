/*
 * Captures every argument of DiffSource.ReaderPage along with two changed masks, and on i forwards
 * them in the order ReaderPage expects. Only the masks change on the way through: the first gets
 * bit 0 set before going through I4.a_2.x, while the second goes through x as it is.
 */
package com.telriza.app.reader;

import K4.l_2;
import K4.p_2;
import e0.D_2;
import g0.b_2;
import s1.o_2;
import t0.k_2;
import w4.q_2;
import F0.j_2;

public final class ReaderPageAction implements p_2 {
    public final j_2 owner;
    public final String text;
    public final o_2 leftPage;
    public final ReaderTheme theme;
	public final int pageIndex;
	public final o_2 rightPage;
	public final long duration;
	public final D_2 font;
	public final b_2 style;
	public final l_2 onChange;
	public final int changed;
	public final int textSize;
	public final int changed2;

		/**
		 * Owner comes after onChange and before the two masks, matching its place in the
		 * ReaderPage call.
		 */
		public ReaderPageAction(String text, int textSize, ReaderTheme theme, int pageIndex, o_2 leftPage,
								o_2 rightPage, long duration, D_2 font, b_2 style, l_2 onChange,
								j_2 owner, int changed, int changed2) {
		this.text = text;
		this.textSize = textSize;
		this.theme = theme;
		this.pageIndex = pageIndex;
		this.leftPage = leftPage;
		this.rightPage = rightPage;
		this.duration = duration;
		this.font = font;
		this.style = style;
		this.onChange = onChange;
		this.owner = owner;
		this.changed = changed;
		this.changed2 = changed2;
	}

	@Override
	public final Object i(Object composerArg, Object changedArg) {
		k_2 composer = (k_2) composerArg;
		((Integer) changedArg).getClass();
		// A changed of 4 reaches x as 5, while a changed2 of 4 on the next line reaches x as 4.
		int flags = I4.a_2.x(this.changed | 1);
		int flags2 = I4.a_2.x(this.changed2);
		ReaderTheme readerTheme = this.theme;
		l_2 function1 = this.onChange;
		j_2 modifier = this.owner;
		DiffSource.ReaderPage(this.text, this.textSize, readerTheme, this.pageIndex, this.leftPage, this.rightPage, this.duration, this.font, this.style, function1, modifier, composer, flags, flags2);
		return q_2.a;
	}
}
