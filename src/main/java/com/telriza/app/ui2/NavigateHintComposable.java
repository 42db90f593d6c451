/*
 * Renders one fixed text at size 17 in the heading weight. When the low two bits of the Integer
 * are 2 and the composer reports skipping, it skips to the group end instead.
 */
package com.telriza.app.ui2;

public final class NavigateHintComposable implements functions.Function2 {
public static final NavigateHintComposable INSTANCE;
@Override
public final Object invoke(Object obj, Object obj2) {
	runtime.Composer composer;
	composer = (runtime.Composer)obj;
	if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
		composer.skipToGroupEnd();
	} else {
		material.Text.render("\u5bfc\u822a\u5230\u54ea\u4e2a\u70b9?", null, 0L, units.TextUnitUtils.sizeOf(17), null, font.FontWeightSpec.heading, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
	}
	return lang.Unit.INSTANCE;
}
static {
	INSTANCE = new NavigateHintComposable();
}
}
