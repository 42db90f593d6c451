/*
 * Feeds the captured text to r0.x2_2.b, with every other argument null, zero or false, unless the
 * skip branch runs.
 */
package com.telriza.app.screens;

/* Shows the captured string as text. */
public final class TextLabelContent implements I4.p_2 {
	final String text;

	public TextLabelContent(String text) {
		this.text = text;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 composer = (u0.k_2)p1;
		// Skipping needs p2 & 3 == 2 (for example p2 = 6) and composer.C() true.
		if((((Number)p2).intValue() & 3) == 2  && composer.C()) {
		composer.e();
		} else {
		r0.x2_2.b(text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
		}
		return u4.q_2.a;
	}
}
