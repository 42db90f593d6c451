/*
 * Renders a label made by joining a fixed prefix, the current category string and a fixed suffix.
 * It skips to the group end instead when the low two bits of the Integer are 2 and the composer is
 * skipping.
 */
package com.telriza.app.ui2;

public final class CategoryPrompt implements functions.Function2 {
final runtime.MutableState<String> categoryState;
@Override
public final Object invoke(Object obj, Object obj2) {
	runtime.Composer composer;
	composer = (runtime.Composer)obj;
	if ((((Number)obj2).intValue() & 3) == 2 && composer.getSkipping()) {
		composer.skipToGroupEnd();
	} else {
		runtime.MutableState<String> mutableState = this.categoryState;
		int i = V4ScreensDHubKt.DEFAULT_SPACING;
		// Reading categoryState here, during composition, ties this text to the state, so a new
		// value redraws it.
		material.Text.render(strings.ComposerEndKt.join("\u540d\u79f0(\u53ef\u9009,\u5982 \u5de5\u5382/\u7956\u575f;\u7559\u7a7a\u53d6\u300c", (String)mutableState.getValue(), "\u300d)"), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070);
	}
	return lang.Unit.INSTANCE;
}
public CategoryPrompt(runtime.MutableState<String> mutableState) {
	this.categoryState = mutableState;
}
}
