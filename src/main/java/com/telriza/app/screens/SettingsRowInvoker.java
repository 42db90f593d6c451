package com.telriza.app.screens;

/** Composable content that renders a guide item card with its captured arguments. */
public final class SettingsRowInvoker implements I4.p_2 {

	public final int kind;
	public final String name;
	public final String path;
	public final boolean active;
	public final String tag;
	public final int bits;
	public final int count;

	public SettingsRowInvoker(int kind, String name, String path, boolean active, String tag, int bits, int count) {
		this.kind = kind;
		this.name = name;
		this.path = path;
		this.active = active;
		this.tag = tag;
		this.bits = bits;
		this.count = count;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 human = (u0.k_2) p1;
		((Integer) p2).intValue();
		// bits has its low bit forced on. count is passed unchanged after changedAll, and the p2
		// value is read but discarded.
		int changedAll = u0.p1_2.b(this.bits | 1);
		AboutPage.guideItemCard(this.kind, this.name, this.path, this.active, this.tag, human, changedAll, this.count);
		return u4.q_2.a;
	}
}
