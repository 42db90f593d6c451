/*
 * Composable body that never emits anything; it only skips to the group end when the low two bits
 * are 2 and the composer is skipping.
 */
package com.telriza.app.ui2;

public final class PlainComposable implements kotlin.jvm.functions.Function2 {
public static final PlainComposable INSTANCE;
@Override
public final Object invoke(Object obj, Object obj2) {
	androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer)obj;
	if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
		composer.skipToGroupEnd();
	}
	return kotlin.Unit.INSTANCE;
}
static {
	INSTANCE = new PlainComposable();
}
}
