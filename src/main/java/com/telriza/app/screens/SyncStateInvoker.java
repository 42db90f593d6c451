/*
 * Forwards the captured flags, id and onClick to AboutPage.QiAnalysisCard along with the composer
 * given to i.
 */
package com.telriza.app.screens;

/** Composable content that renders the Qi analysis card with its captured arguments. */
public final class SyncStateInvoker implements I4.p_2 {

	public final int flags;
	public final long id;
	public final I4.a_2 onClick;
	public final int bits;

	public SyncStateInvoker(int flags, long id, I4.a_2 onClick, int bits) {
		this.flags = flags;
		this.id = id;
		this.onClick = onClick;
		this.bits = bits;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 human = (u0.k_2) p1;
		((Integer) p2).intValue();
		// Only bits, not flags, gets bit 0 set, so bits 4 arrives at u0.p1_2.b as 5.
		int changedAll = u0.p1_2.b(this.bits | 1);
		AboutPage.QiAnalysisCard(this.flags, this.id, this.onClick, human, changedAll);
		return u4.q_2.a;
	}
}
