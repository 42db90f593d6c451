/*
 * Passes name, start, end and ratio to PaipanScreenKt.drawOutlinedText with the composer from i;
 * start and end are handed over as captured, and no clock is read here.
 */
package com.telriza.app.screens;

/** Composable content that draws outlined text with its captured arguments. */
public final class TimerInvoker implements I4.p_2 {

	public final String name;
	public final long start;
	public final long end;
	public final float ratio;
	public final int bits;

	public TimerInvoker(String name, long start, long end, float ratio, int bits) {
		this.name = name;
		this.start = start;
		this.end = end;
		this.ratio = ratio;
		this.bits = bits;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 human = (u0.k_2) p1;
		((Integer) p2).intValue();
		// bits is ORed with 1 first, so 10 becomes 11.
		int changedAll = u0.p1_2.b(this.bits | 1);
		PaipanScreenKt.drawOutlinedText(this.name, this.start, this.end, this.ratio, human, changedAll);
		return u4.q_2.a;
	}
}
