/*
 * Click handler that clears two pieces of Compose state and returns Unit. The mode decides whether
 * the text state ends up as an empty string or as null.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClearFieldsAction implements Function0 {
    public final int mode;
    public final MutableState textState;
    public final MutableState errorState;

    public ClearFieldsAction(MutableState mutableState, MutableState mutableState2, int i) {
        this.mode = i;
        this.textState = mutableState;
        this.errorState = mutableState2;
    }

    @Override
    public final Object invoke() {
        // Mode 0 sets the text to "", so readers of textState still get a non-null string. Every
        // other mode sets it to null. The error state is nulled in both cases.
        switch (this.mode) {
            case 0:
                this.textState.setValue("");
                this.errorState.setValue(null);
                break;
            default:
                this.textState.setValue((Object) null);
                this.errorState.setValue((Object) null);
                break;
        }
        return Unit.INSTANCE;
    }
}
