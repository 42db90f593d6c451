/*
 * Packs the arguments of one of two composables into three untyped slots plus an index and a
 * changed mask; each constructor fixes kind, and i casts the slots back to the types that
 * constructor stored. Kind 0 calls OpenVideoScreensKt.ClipRoundedBox and every other kind calls
 * TianxiUi.ActionRow, so slots built for one kind throw ClassCastException under the other.
 */
package com.telriza.app.openvideo;

import K4.p_2;
import t0.k_2;
import w4.q_2;
import F0.j_2;
import com.telriza.app.tianxi.ChartData;
import com.telriza.app.ui2.TianxiUi;

public final class RepositoryTask implements p_2 {
public final int kind;
	public final int $$changed;
    public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;
	public final int $index;

    /**
     * For kind 0, extra is kept in $index, and the modifier goes into thirdArg.
     */
    public RepositoryTask(String text, String title, int extra, j_2 modifier, int changed) {
		kind = 0;
	    this.firstArg = text;
	    this.secondArg = title;
	    this.$index = extra;
	    this.thirdArg = modifier;
	    this.$$changed = changed;
    }

	/**
	 * For kind 1, the chart data and the two handlers fill the three slots in order.
	 */
	public RepositoryTask(int index, ChartData chartData, K4.a_2 editHandler, K4.a_2 secondHandler, int $$changed) {
		kind = 1;
		this.$index = index;
		this.firstArg = chartData;
		this.secondArg = editHandler;
		this.thirdArg = secondHandler;
		this.$$changed = $$changed;
	}

	@Override
	public final Object i(Object composerArg, Object changedArg) {
		switch (this.kind) {
			case 0:
			{
				k_2 composer = (k_2) composerArg;
				((Integer) changedArg).getClass();
				int changed = this.$$changed;
				// Bit 0 is ORed in, so a mask of 2 reaches x as 3.
				int flags = I4.a_2.x(changed | 1);
				int index = this.$index;
				OpenVideoScreensKt.ClipRoundedBox((String) this.firstArg, (String) this.secondArg, index, (j_2) this.thirdArg, composer, flags);
				return q_2.a;
			}
			default:
			{
				k_2 comp = (k_2) composerArg;
				((Integer) changedArg).intValue();
				int flags = I4.a_2.x(this.$$changed | 1);
				// Here the index goes first, whereas ClipRoundedBox takes its int third.
				TianxiUi.ActionRow(this.$index, (ChartData) this.firstArg, (K4.a_2) this.secondArg, (K4.a_2) this.thirdArg, comp, flags);
				return q_2.a;
			}
		}
	}
}
