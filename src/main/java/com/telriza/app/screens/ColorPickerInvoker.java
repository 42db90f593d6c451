/*
 * Forwards the captured index, mode, dark flag, C0.a_2 colors and two ints to
 * PaipanScreenKt.SectionWithContent whenever i runs, and keeps no other state.
 */
package com.telriza.app.screens;

/** Composable content that renders a section with content, using its captured arguments. */
public final class ColorPickerInvoker implements I4.p_2 {

	public final int index;
	public final int mode;
	public final boolean dark;
	public final C0.a_2 colors;
	public final int bits;
	public final int count;

	public ColorPickerInvoker(int index, int mode, boolean dark, C0.a_2 colors, int bits, int count) {
		this.index = index;
		this.mode = mode;
		this.dark = dark;
		this.colors = colors;
		this.bits = bits;
		this.count = count;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 human = (u0.k_2) p1;
		((Integer) p2).intValue();
		// Only bits has bit 0 forced on, for example 8 becomes 9; count is handed over exactly as
		// captured.
		int changedAll = u0.p1_2.b(this.bits | 1);
		PaipanScreenKt.SectionWithContent(this.index, this.mode, this.dark, this.colors, human, changedAll, this.count);
		return u4.q_2.a;
	}
}
