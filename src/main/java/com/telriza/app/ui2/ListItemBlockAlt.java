/*
 * Calls douShouBody with the captured rike context and mode and the given Composer, after forcing
 * bit 0 of changed and passing it through updateChangedFlags. A non-Number second argument throws
 * on the cast.
 */
package com.telriza.app.ui2;

public final class ListItemBlockAlt implements functions.Function2 {
public final com.telriza.app.rike.RikeRepo.RikeContext rike;
public final int mode;
public final int changed;
@Override
public final Object invoke(Object obj, Object obj2) {
	((Number)obj2).intValue();
	int i = flags.BitUtils.updateChangedFlags(this.changed | 1);
	V4ScreensRikeSchoolsKt.douShouBody(this.rike, this.mode, (runtime.Composer)obj, i);
	return lang.Unit.INSTANCE;
}
public ListItemBlockAlt(com.telriza.app.rike.RikeRepo.RikeContext rikeContext, int i, int i2) {
	this.rike = rikeContext;
	this.mode = i;
	this.changed = i2;
}
}
