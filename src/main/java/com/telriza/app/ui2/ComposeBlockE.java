/*
 * Kind 0 draws AzimuthScreenPanels.drawRetryCard and any other kind draws
 * V4ScreensDHubKt.clickableTextRow. Both get the captured text and action, the Composer, and
 * changed with bit 0 set through updateChangedFlags.
 */
package com.telriza.app.ui2;

public final class ComposeBlockE implements functions.Function2 {
public final int kind;
public final String text;
public final functions.Function0 action;
public final int changed;
@Override
public final Object invoke(Object obj, Object obj2) {
	int i;
	switch (this.kind) {
		case 0:
			((Number)obj2).intValue();
			i = flags.BitUtils.updateChangedFlags(this.changed | 1);
			AzimuthScreenPanels.drawRetryCard(this.text, this.action, (runtime.Composer)obj, i);
			break;
		default:
			((Number)obj2).intValue();
			i = flags.BitUtils.updateChangedFlags(this.changed | 1);
			V4ScreensDHubKt.clickableTextRow(this.text, this.action, (runtime.Composer)obj, i);
			break;
	}
	return lang.Unit.INSTANCE;
}
/**
 * Arguments arrive as text, action, changed, kind.
 */
public ComposeBlockE(String text, functions.Function0 function0, int i, int i2) {
	this.kind = i2;
	this.text = text;
	this.action = function0;
	this.changed = i;
}
}
