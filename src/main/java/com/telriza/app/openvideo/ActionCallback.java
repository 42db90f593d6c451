/*
 * A zero-argument action whose kind picks the cast of $checkedState: 0 calls k(0) on an m0_2, 1
 * passes "left-right" to an l_2, and any other kind runs an ActionHolder's action.
 */
package com.telriza.app.openvideo;

import K4.a_2;
import K4.l_2;
import t0.m0_2;
import w4.q_2;

public final class ActionCallback implements a_2 {
	public final int kind;
	public final Object $checkedState;

	public ActionCallback(int kind, Object checkedState) {
		this.kind = kind;
		$checkedState = checkedState;
	}

	@Override
	public final Object c() {
		switch (this.kind) {
			case 0:
				((m0_2) $checkedState).k(0);
				return q_2.a;

			case 1:
				((l_2) $checkedState).b("left-right");
				return q_2.a;

			// Every kind above 1 lands here.
			default:
				((ActionHolder) $checkedState).getAction().c();
				return q_2.a;
		}
	}
}
