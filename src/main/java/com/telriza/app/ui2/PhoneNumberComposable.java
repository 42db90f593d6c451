/*
 * Draws a fixed label at size 14 in the ink4 color, with no weight given. It skips to the group
 * end instead when the low two bits of the Integer are 2 and the composer is skipping.
 */
package com.telriza.app.ui2;

public final class PhoneNumberComposable implements functions.Function2 {
public static final PhoneNumberComposable INSTANCE;
@Override
public final Object invoke(Object obj, Object obj2) {
	runtime.Composer composer;
	composer = (runtime.Composer)obj;
	if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
		composer.skipToGroupEnd();
	} else {
		material.Text.render("\u63a5\u6536\u4eba\u624b\u673a\u53f7", null, AppColors.getInk4(), units.TextUnitUtils.sizeOf(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131058);
	}
	return lang.Unit.INSTANCE;
}
static {
	INSTANCE = new PhoneNumberComposable();
}
}
