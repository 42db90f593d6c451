/*
 * Wraps one call to V4ScreensDHubKt.measureAndSaveButtons: the constructor captures five display
 * arguments plus two int values, and each call to i passes them on together with the u0.k_2
 * received as its first argument.
 */
package com.telriza.app.screens;

/** Composable content that renders the measure and save buttons with its captured arguments. */
public final class ActionRowInvoker implements I4.p_2 {

	public final boolean enabled;
	public final boolean pinned;
	public final boolean checked;
	public final I4.a_2 onClick;
	public final I4.a_2 onLongClick;
	public final int bits;
	public final int count;

	public ActionRowInvoker(boolean enabled, boolean pinned, boolean checked, I4.a_2 onClick, I4.a_2 onLongClick, int bits, int count) {
		this.enabled = enabled;
		this.pinned = pinned;
		this.checked = checked;
		this.onClick = onClick;
		this.onLongClick = onLongClick;
		this.bits = bits;
		this.count = count;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 human = (u0.k_2) p1;
		((Integer) p2).intValue();
		// Bit 0 of the captured bits is forced on before u0.p1_2.b sees it, so bits 4 becomes 5
		// and bits 5 stays 5; count is passed on as captured.
		int changedAll = u0.p1_2.b(this.bits | 1);
		V4ScreensDHubKt.measureAndSaveButtons(this.enabled, this.pinned, this.checked, this.onClick, this.onLongClick, human, changedAll, this.count);
		return u4.q_2.a;
	}
}
