/*
 * Calls LiqiCaseScreenKt.EmptyHint for kind 0 and V4ScreensProfileKt.Background otherwise, passing
 * the Composer and the changed mask with bit 0 set through updateChangedFlags. The second argument
 * must be an Integer; a null one throws before either call.
 */
package com.telriza.app.ui2;

public final class IntegerBlock implements functions.Function2 {
public final int kind;
public final int changed;
@Override
public final Object invoke(Object obj, Object obj2) {
	int i;
	Integer integer = (Integer)obj2;
	switch (this.kind) {
		case 0:
			integer.getClass();
			i = flags.BitUtils.updateChangedFlags(this.changed | 1);
			LiqiCaseScreenKt.EmptyHint(i, (runtime.Composer)obj);
			break;
		default:
			integer.intValue();
			i = flags.BitUtils.updateChangedFlags(this.changed | 1);
			V4ScreensProfileKt.Background(i, (runtime.Composer)obj);
			break;
	}
	return lang.Unit.INSTANCE;
}
public IntegerBlock(int i, int i2) {
	this.kind = i2;
	this.changed = i;
}
}
