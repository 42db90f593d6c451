/*
 * Calls aoJiBody with the captured rike context and mode plus the given Composer. The stored
 * changed mask has bit 0 set and goes through updateChangedFlags first.
 */
package com.telriza.app.ui2;

public final class ListItemBlock implements functions.Function2 {
public final com.telriza.app.rike.RikeRepo.RikeContext rike;
public final int mode;
public final int changed;
@Override
public final Object invoke(Object obj, Object obj2) {
	int i = flags.BitUtils.updateChangedFlags(this.changed | 1);
	V4ScreensRikeSchoolsKt.aoJiBody(this.rike, this.mode, (runtime.Composer)obj, i);
	return lang.Unit.INSTANCE;
}
public ListItemBlock(com.telriza.app.rike.RikeRepo.RikeContext rikeContext, int i, int i2) {
	this.rike = rikeContext;
	this.mode = i;
	this.changed = i2;
}
}
