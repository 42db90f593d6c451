/*
 * Keeps a PaipanQimenGong with two flags and two strings and sends them to
 * PaipanScreenKt.ChartCell, together with the composer passed to i, each time the content is
 * invoked.
 */
package com.telriza.app.screens;

import com.telriza.app.luopanapi.PaipanQimenGong;

/** Composable content that renders a chart cell with its captured arguments. */
public final class ShowPanelInvoker implements I4.p_2 {

	public final PaipanQimenGong item;
	public final boolean enabled;
	public final boolean selected;
	public final String title;
	public final String subtitle;
	public final int bits;

	public ShowPanelInvoker(PaipanQimenGong item, boolean enabled, boolean selected, String title, String subtitle, int bits) {
		this.item = item;
		this.enabled = enabled;
		this.selected = selected;
		this.title = title;
		this.subtitle = subtitle;
		this.bits = bits;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 human = (u0.k_2) p1;
		((Integer) p2).intValue();
		// Bit 0 of bits is always on when it reaches u0.p1_2.b: 0 becomes 1 and 1 stays 1; this
		// class has no separate count value.
		int changedAll = u0.p1_2.b(this.bits | 1);
		PaipanScreenKt.ChartCell(this.item, this.enabled, this.selected, this.title, this.subtitle, human, changedAll);
		return u4.q_2.a;
	}
}
