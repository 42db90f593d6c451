/*
 * Renders ConnectionBanner when kind is 0 and StaticPanel for any other kind. Each gets the given
 * Composer and the changed mask with bit 0 set.
 */
package com.telriza.app.ui2;

public final class ToggleBlock implements functions.Function2 {
public final int kind;
public final int changed;
@Override
public final Object invoke(Object obj, Object obj2) {
	int i;
	switch (this.kind) {
		case 0:
			i = flags.BitUtils.updateChangedFlags(this.changed | 1);
			ConnectScreenKt.ConnectionBanner(i, (runtime.Composer)obj);
			break;
		default:
			i = flags.BitUtils.updateChangedFlags(this.changed | 1);
			StaticPanelKt.StaticPanel(i, (runtime.Composer)obj);
			break;
	}
	return lang.Unit.INSTANCE;
}
/**
 * The constructor takes changed first and kind second.
 */
public ToggleBlock(int i, int i2) {
	this.kind = i2;
	this.changed = i;
}
}
