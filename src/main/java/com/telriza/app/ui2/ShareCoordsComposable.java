/*
 * Uses the same skip check as the other cached bodies. When not skipping, it draws a different
 * fixed label at size 17 in the heading weight, with the remaining text options passed as null or
 * zero.
 */
package com.telriza.app.ui2;

public final class ShareCoordsComposable implements functions.Function2 {
public static final ShareCoordsComposable INSTANCE;
@Override
public final Object invoke(Object obj, Object obj2) {
	runtime.Composer composer;
	composer = (runtime.Composer)obj;
	if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
		composer.skipToGroupEnd();
	} else {
		material.Text.render("\u5206\u4eab\u5750\u6807", null, 0L, units.TextUnitUtils.sizeOf(17), null, font.FontWeightSpec.heading, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
	}
	return lang.Unit.INSTANCE;
}
static {
	INSTANCE = new ShareCoordsComposable();
}
}
