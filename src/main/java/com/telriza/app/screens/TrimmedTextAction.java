/*
 * Zero-argument action that passes the text in a shared state to a callback after trimming it.
 * Blank text, meaning empty or whitespace only, never reaches the callback. For example, "  abc "
 * is delivered as "abc", while "   " is dropped. Both kind branches run identical code, so kind
 * does not change the result.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class TrimmedTextAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MutableState textState;

    public TrimmedTextAction(int kind, Function1 callback, MutableState textState) {
        this.kind = kind;
        this.callback = callback;
        this.textState = textState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                State textState = this.textState;
                // The blank check runs on the untrimmed text, so the later trim can never yield an
                // empty string.
                if (!StringsKt.isBlank((String) textState.getValue())) {
                    // The state is read a second time here rather than reusing the value from the
                    // check, so the callback receives whatever the state holds at this moment.
                    String trimmed = StringsKt.trim((String) textState.getValue()).toString();
                    this.callback.invoke(trimmed);
                }
                return Unit.INSTANCE;
            }
            default: {
                State textState = this.textState;
                if (!StringsKt.isBlank((String) textState.getValue())) {
                    String trimmed = StringsKt.trim((String) textState.getValue()).toString();
                    this.callback.invoke(trimmed);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
