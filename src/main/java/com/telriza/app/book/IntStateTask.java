/*
 * Writes the captured int into a MutableState holder when invoke() runs, and for caseIndex 0 also saves it
 * as the reader theme through ReaderSettings.
 */
package com.telriza.app.book;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IntStateTask implements Function0<Unit> {
    public final MutableState state;
    public final int caseIndex;
    public final int value;

    public IntStateTask(int value, MutableState state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Unit invoke() {
        int value = this.value;
        MutableState state = this.state;
        switch (this.caseIndex) {
            case 0: {
                // The holder and ReaderSettings receive the same int, so the shown value and the
                // saved theme match.
                state.setValue(value);
                ReaderSettings.INSTANCE.setTheme(value);
                return Unit.INSTANCE;
            }
            default:
                // Every other caseIndex only writes the boxed int, with no change to
                // ReaderSettings.
                state.setValue(Integer.valueOf(value));
                return Unit.INSTANCE;
        }
    }
}
