package com.telriza.app.screens;

import com.telriza.app.rike.Ctx;

/**
 * Composable content that renders the Qi Men body (mode 0), the Dou Shou body (mode 1)
 * or, for any other mode, the number field.
 */
public final class RikeDispatcher implements I4.p_2 {

	public final int mode;

	// mode 0: RikeQiMenBody
	public final Ctx ctx;
	public final int idx;
	public final int bits;

	// mode 1: DouShouBody (shared fields: ctx, idx, bits)

	// mode 2: NumberField
	public final I4.l_2 update;

	/**
	 * mode is taken as given: 0 and 1 select the two bodies. Any other value falls through to
	 * NumberField with a null update.
	 */
	public RikeDispatcher(Ctx ctx, int idx, int bits, int mode) {
		this.mode = mode;
		this.ctx = ctx;
		this.idx = idx;
		this.bits = bits;
		this.update = null;
	}

	/**
	 * This form always uses mode 2 and leaves ctx null.
	 */
	public RikeDispatcher(int idx, int bits, I4.l_2 update) {
		this.mode = 2;
		this.idx = idx;
		this.update = update;
		this.bits = bits;
		this.ctx = null;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		int m = this.mode;
		u0.k_2 human = (u0.k_2) p1;
		((Integer) p2).intValue();
		switch (m) {
			case 0: {
				int changedAll = u0.p1_2.b(this.bits | 1);
				RikeScreenComposables.RikeQiMenBody(this.ctx, this.idx, human, changedAll);
				return u4.q_2.a;
			}
			case 1: {
				int changedAll = u0.p1_2.b(this.bits | 1);
				RikeSchoolsScreensKt.DouShouBody(this.ctx, this.idx, human, changedAll);
				return u4.q_2.a;
			}
			default: {
				int changedAll = u0.p1_2.b(this.bits | 1);
				V4ScreensDHubKt.NumberField(this.idx, this.update, human, changedAll);
				return u4.q_2.a;
			}
		}
	}
}
