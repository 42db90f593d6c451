/*
 * Replays its captured title, hint, size, G0.j_2 style and I4.l_2 onChange into
 * V4DiagramsKt.PairDiagram on each call to i; the drawing is done by PairDiagram, not by a text
 * field of its own.
 */
package com.telriza.app.screens;

/** Composable content that renders the pair diagram with its captured arguments. */
public final class TextFieldInvoker implements I4.p_2 {

	public final String title;
	public final String hint;
	public final float size;
	public final G0.j_2 style;
	public final I4.l_2 onChange;
	public final int bits;

	public TextFieldInvoker(String title, String hint, float size, G0.j_2 style, I4.l_2 onChange, int bits) {
		this.title = title;
		this.hint = hint;
		this.size = size;
		this.style = style;
		this.onChange = onChange;
		this.bits = bits;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 human = (u0.k_2) p1;
		((Integer) p2).intValue();
		// bits becomes bits | 1 before u0.p1_2.b, so 2 is passed in as 3.
		int changedAll = u0.p1_2.b(this.bits | 1);
		V4DiagramsKt.PairDiagram(this.title, this.hint, this.size, this.style, this.onChange, human, changedAll);
		return u4.q_2.a;
	}
}
