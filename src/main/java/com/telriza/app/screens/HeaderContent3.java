/*
 * Captures sixteen arguments for V4DiagramsKt.HouseDiagram and replays them on each call to i,
 * with the u0.k_2 composer inserted after onLongClick and the three int values last.
 */
package com.telriza.app.screens;

import java.util.List;

/* Composable content that renders the house diagram with its captured arguments. */
public final class HeaderContent3 implements I4.p_2 {
	public final String title;
	public final boolean enabled;
	public final List items;
	public final String subtitle;
	public final String note;
	public final String label;
	public final String value;
	public final float icon;
	public final boolean isFirst;
	public final float shape;
	public final G0.j_2 modifier;
	public final I4.l_2 onClick;
	public final I4.l_2 onLongClick;
	public final int flagsA;
	public final int flagsB;
	/**
	 * Despite its name, title3 is an int, and it is passed last to HouseDiagram without going
	 * through u0.p1_2.b.
	 */
	public final int title3;

	public HeaderContent3(String title, boolean enabled, List items, String subtitle, String note, String label, String value, float icon, boolean isFirst, float shape, G0.j_2 modifier, I4.l_2 onClick, I4.l_2 onLongClick, int flagsA, int flagsB, int title3) {
		this.title = title;
		this.enabled = enabled;
		this.items = items;
		this.subtitle = subtitle;
		this.note = note;
		this.label = label;
		this.value = value;
		this.icon = icon;
		this.isFirst = isFirst;
		this.shape = shape;
		this.modifier = modifier;
		this.onClick = onClick;
		this.onLongClick = onLongClick;
		this.flagsA = flagsA;
		this.flagsB = flagsB;
		this.title3 = title3;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 composer = (u0.k_2)p1;
		((Integer)p2).intValue();
		// flagsA gets bit 0 forced on before u0.p1_2.b, for example 0x10 becomes 0x11; flagsB goes
		// through u0.p1_2.b unchanged, so its bit 0 stays as captured.
		int changedAll = u0.p1_2.b(flagsA | 1);
		int changedAll2 = u0.p1_2.b(flagsB);
		V4DiagramsKt.HouseDiagram(title, enabled, items, subtitle, note, label, value, icon, isFirst, shape, modifier, onClick, onLongClick, composer, changedAll, changedAll2, title3);
		return u4.q_2.a;
	}
}
