/*
 * Holds a SanheResult and its numeric inputs and passes them, with the composer from i, to
 * V4ScreensDHubKt.ResultCard; it does no filtering itself, and entries is forwarded as given.
 */
package com.telriza.app.screens;

import com.telriza.app.sanhe.SanheResult;
import java.util.List;

/** Composable content that renders the result card with its captured arguments. */
public final class ListFilterInvoker implements I4.p_2 {

	public final SanheResult owner;
	public final double amount;
	/**
	 * rate, min and max are boxed Double, so each may be null and reaches ResultCard as such,
	 * unlike the primitive amount.
	 */
	public final Double rate;
	public final Double min;
	public final Double max;
	public final List entries;
	public final boolean enabled;
	public final int bits;

	public ListFilterInvoker(SanheResult owner, double amount, Double rate, Double min, Double max, List entries, boolean enabled, int bits) {
		this.owner = owner;
		this.amount = amount;
		this.rate = rate;
		this.min = min;
		this.max = max;
		this.entries = entries;
		this.enabled = enabled;
		this.bits = bits;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 human = (u0.k_2) p1;
		((Integer) p2).intValue();
		int changedAll = u0.p1_2.b(this.bits | 1);
		V4ScreensDHubKt.ResultCard(this.owner, this.amount, this.rate, this.min, this.max, this.entries, this.enabled, human, changedAll);
		return u4.q_2.a;
	}
}
