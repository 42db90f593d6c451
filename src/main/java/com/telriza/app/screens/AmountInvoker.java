/*
 * Holds a scale, an update callback and a bits value, and forwards them to
 * V4ScreensDHubKt.showDirectionPanel each time i is called with a u0.k_2.
 */
package com.telriza.app.screens;

/** Composable content that renders the direction panel with its captured arguments. */
public final class AmountInvoker implements I4.p_2 {

	public final double scale;
	public final I4.a_2 onUpdate;
	public final int bits;

	public AmountInvoker(double scale, I4.a_2 onUpdate, int bits) {
		this.scale = scale;
		this.onUpdate = onUpdate;
		this.bits = bits;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 human = (u0.k_2) p1;
		((Integer) p2).intValue();
		// Bit 0 is set first, so bits 2 reaches u0.p1_2.b as 3.
		int changedAll = u0.p1_2.b(this.bits | 1);
		V4ScreensDHubKt.showDirectionPanel(this.scale, this.onUpdate, human, changedAll);
		return u4.q_2.a;
	}
}
