package com.telriza.app.screens;

import com.telriza.app.rike.Ctx;

/** Composable content that renders the Qi Men body with its captured arguments. */
public final class RikeStateInvoker implements I4.p_2 {

	public final Ctx ctx;
	public final int idx;
	public final int bits;

	public RikeStateInvoker(Ctx ctx, int idx, int bits) {
		this.ctx = ctx;
		this.idx = idx;
		this.bits = bits;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 human = (u0.k_2) p1;
		((Integer) p2).intValue();
		// This is the same call as RikeDispatcher mode 0. bits gets its low bit set, and p2's
		// value is unused.
		int changedAll = u0.p1_2.b(this.bits | 1);
		RikeScreenComposables.RikeQiMenBody(this.ctx, this.idx, human, changedAll);
		return u4.q_2.a;
	}
}
