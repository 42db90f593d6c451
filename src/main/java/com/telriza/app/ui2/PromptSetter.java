/*
 * Writes the captured string into the captured MutableState when invoked. Kind 0 and every other
 * kind have the same effect, so the value is written whatever kind was passed.
 */
package com.telriza.app.ui2;

public final class PromptSetter implements kotlin.jvm.functions.Function0 {
public final int kind;
public final String value;
public final androidx.compose.runtime.MutableState state;
@Override
public final Object invoke() {
	switch (this.kind) {
		case 0:
			int i = V4ScreensDHubKt.DEFAULT_SPACING;
			this.state.setValue(this.value);
			break;
		default:
			int i2 = V4ScreensDHubKt.DEFAULT_SPACING;
			this.state.setValue(this.value);
			break;
	}
	return kotlin.Unit.INSTANCE;
}
public PromptSetter(String value, androidx.compose.runtime.MutableState mutableState, int i) {
	this.kind = i;
	this.value = value;
	this.state = mutableState;
}
}
