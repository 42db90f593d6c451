/*
 * Re-invokes V4ScreensCKt.DegreeInfoCard with every captured value in constructor order: flagA,
 * the three strings, degrees, minutes and flagB. Then come the given Composer and changed, with
 * bit 0 forced on before updateChangedFlags. A non-Number second argument throws on the cast.
 */
package com.telriza.app.ui2;

public final class ComposeBlockF implements functions.Function2 {
public final boolean flagA;
public final String title;
public final String subtitle;
public final String detail;
public final double degrees;
public final double minutes;
public final boolean flagB;
public final int changed;
@Override
public final Object invoke(Object obj, Object obj2) {
	((Number)obj2).intValue();
	int i = flags.BitUtils.updateChangedFlags(this.changed | 1);
	V4ScreensCKt.DegreeInfoCard(this.flagA, this.title, this.subtitle, this.detail, this.degrees, this.minutes, this.flagB, (runtime.Composer)obj, i);
	return lang.Unit.INSTANCE;
}
public ComposeBlockF(boolean z, String title, String subtitle, String detail, double d, double d2, boolean z2, int i) {
	this.flagA = z;
	this.title = title;
	this.subtitle = subtitle;
	this.detail = detail;
	this.degrees = d;
	this.minutes = d2;
	this.flagB = z2;
	this.changed = i;
}
}
