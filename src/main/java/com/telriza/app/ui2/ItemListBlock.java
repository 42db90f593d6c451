/*
 * Calls zhengTiBody with the captured rike context, mode and item list plus the given Composer.
 * changed has bit 0 forced on and goes through updateChangedFlags. A second argument that is not a
 * Number throws on the cast.
 */
package com.telriza.app.ui2;

import java.util.List;

public final class ItemListBlock implements functions.Function2 {
public final com.telriza.app.rike.RikeRepo.RikeContext rike;
public final int mode;
public final List items;
public final int changed;
@Override
public final Object invoke(Object obj, Object obj2) {
	((Number)obj2).intValue();
	int i = flags.BitUtils.updateChangedFlags(this.changed | 1);
	V4ScreensRikeSchoolsKt.zhengTiBody(this.rike, this.mode, this.items, (runtime.Composer)obj, i);
	return lang.Unit.INSTANCE;
}
public ItemListBlock(com.telriza.app.rike.RikeRepo.RikeContext rikeContext, int i, List list, int i2) {
	this.rike = rikeContext;
	this.mode = i;
	this.items = list;
	this.changed = i2;
}
}
