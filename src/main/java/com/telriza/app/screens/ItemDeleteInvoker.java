/*
 * Stores a long id, a name, a checked flag and two ints, and hands them to
 * AlignScreenKt.LoadingIndicatorRow with the composer each time i runs.
 */
package com.telriza.app.screens;

/** Composable content that renders the loading indicator row with its captured arguments. */
public final class ItemDeleteInvoker implements I4.p_2 {

	public final long id;
	public final String name;
	public final boolean checked;
	public final int bits;
	public final int count;

	public ItemDeleteInvoker(long id, String name, boolean checked, int bits, int count) {
		this.id = id;
		this.name = name;
		this.checked = checked;
		this.bits = bits;
		this.count = count;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 human = (u0.k_2) p1;
		((Integer) p2).intValue();
		// bits is ORed with 1, so 12 becomes 13; count passes through unchanged.
		int changedAll = u0.p1_2.b(this.bits | 1);
		AlignScreenKt.LoadingIndicatorRow(this.id, this.name, this.checked, human, changedAll, this.count);
		return u4.q_2.a;
	}
}
