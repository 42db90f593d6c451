/*
 * Calls r0.A_2.c with the captured dismiss callback and DeviceDialogLambdas.primaryActionLambda,
 * or takes the skip branch instead.
 */
package com.telriza.app.screens;

/* Shows the dialog action button that calls the dismiss callback. */
public final class DialogDismissContent implements I4.p_2 {
	final I4.a_2<u4.q_2> onDismiss;

	public DialogDismissContent(I4.a_2<u4.q_2> onDismiss) {
		this.onDismiss = onDismiss;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 composer = (u0.k_2)p1;
		// Taken when p2 & 3 equals 2 (for example p2 = 6) and composer.C() is true; otherwise
		// r0.A_2.c runs.
		if((((Number)p2).intValue() & 3) == 2  && composer.C()) {
		composer.e();
		} else {
		I4.a_2<u4.q_2> nullary = onDismiss;
		r0.A_2.c(nullary, null, false, null, null, null, null, null, null, DeviceDialogLambdas.primaryActionLambda, composer, 805306368, 510);
		}
		return u4.q_2.a;
	}
}
