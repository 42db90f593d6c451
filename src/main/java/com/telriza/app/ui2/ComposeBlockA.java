/*
 * Calls ComposeWidgets.expandableText for kind 0 or CompassScreenKt.ActionButton for any other
 * kind. Both get the same text, enabled flag and action, plus the Composer and the changed mask
 * with bit 0 set.
 */
package com.telriza.app.ui2;

public final class ComposeBlockA implements functions.Function2 {
public final int kind;
public final String text;
public final boolean enabled;
public final functions.Function0 action;
public final int changed;
@Override
public final Object invoke(Object obj, Object obj2) {
	int i;
	switch (this.kind) {
		case 0:
			((Integer)obj2).getClass();
			i = flags.BitUtils.updateChangedFlags(this.changed | 1);
			ComposeWidgets.expandableText(this.text, this.enabled, this.action, (runtime.Composer)obj, i);
			break;
		default:
			((Number)obj2).intValue();
			i = flags.BitUtils.updateChangedFlags(this.changed | 1);
			CompassScreenKt.ActionButton(this.text, this.enabled, this.action, (runtime.Composer)obj, i);
			break;
	}
	return lang.Unit.INSTANCE;
}
/**
 * Parameters arrive as changed, kind, action, text, enabled, which is not the field order.
 */
public ComposeBlockA(int i, int i2, functions.Function0 function0, String text, boolean z) {
	this.kind = i2;
	this.text = text;
	this.enabled = z;
	this.action = function0;
	this.changed = i;
}
}
