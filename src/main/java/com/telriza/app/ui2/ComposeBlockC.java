/*
 * Makes the same call as ComposeBlockB. MemberCatalog.BenefitMark gets the captured name, value,
 * highlighted and enabled flags, the Composer, changed with bit 0 set via updateChangedFlags, and
 * defaultBits unchanged.
 */
package com.telriza.app.ui2;

public final class ComposeBlockC implements functions.Function2 {
public final String name;
public final long value;
public final boolean highlighted;
public final boolean enabled;
public final int changed;
public final int defaultBits;
@Override
public final Object invoke(Object obj, Object obj2) {
	((Number)obj2).intValue();
	int i = flags.BitUtils.updateChangedFlags(this.changed | 1);
	MemberCatalog.BenefitMark(this.name, this.value, this.highlighted, this.enabled, (runtime.Composer)obj, i, this.defaultBits);
	return lang.Unit.INSTANCE;
}
public ComposeBlockC(String name, long j, boolean z, boolean z2, int i, int i2) {
	this.name = name;
	this.value = j;
	this.highlighted = z;
	this.enabled = z2;
	this.changed = i;
	this.defaultBits = i2;
}
}
