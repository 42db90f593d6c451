package com.telriza.app.screens;

/* Draws the icon in a colour that depends on the cloud state. */
public final class CloudSyncContent implements I4.p_2 {
	final u0.n0_2<Boolean> cloudState;

	public CloudSyncContent(u0.n0_2<Boolean> cloudState) {
		this.cloudState = cloudState;
	}

	@Override
	public final Object i(Object p1, Object p2) {
		u0.k_2 composer = (u0.k_2)p1;
		// When p2's low two bits are 2 and composer.C() is true, composer.e() runs instead of
		// drawing.
		if((((Number)p2).intValue() & 3) == 2  && composer.C()) {
		composer.e();
		} else {
		BackupScreens.drawIcon((((Boolean)((u0.m1_2) cloudState).getValue())) ? AppPalette.redPress() : AppPalette.ink3(), 0f, composer, 0, 2);
		}
		return u4.q_2.a;
	}
}
