/*
 * Re-invokes AzimuthScreenPanels.ToggleDivider with the captured id, label and enabled flag. Only
 * changed is adjusted, gaining bit 0 before updateChangedFlags, while defaultBits passes through
 * unchanged. The second argument must be a Number or the cast throws.
 */
package com.telriza.app.ui2;

public final class LabelBlock implements functions.Function2 {
public final long id;
public final String label;
public final boolean enabled;
public final int changed;
public final int defaultBits;
@Override
public final Object invoke(Object obj, Object obj2) {
	((Number)obj2).intValue();
	int i = flags.BitUtils.updateChangedFlags(this.changed | 1);
	AzimuthScreenPanels.ToggleDivider(this.id, this.label, this.enabled, (runtime.Composer)obj, i, this.defaultBits);
	return lang.Unit.INSTANCE;
}
public LabelBlock(long j, String label, boolean z, int i, int i2) {
	this.id = j;
	this.label = label;
	this.enabled = z;
	this.changed = i;
	this.defaultBits = i2;
}
}
