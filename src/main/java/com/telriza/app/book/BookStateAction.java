/*
 * Runs one of thirteen callbacks over a single MutableState, chosen by kind. Kind 0 is the only
 * one that returns a value: the size of the List in the state, with a minimum of 1. The other
 * kinds write false, true, null or the string "mode" and return Unit. Kinds above 11 take the
 * default branch, which writes null.
 */
package com.telriza.app.book;

import androidx.compose.runtime.MutableState;
import com.telriza.app.screens.SurveyScreensKt;
import com.telriza.app.screens.V4ScreensDHubKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class BookStateAction implements Function0 {
    public final int kind;
    /**
     * Holds a List for kind 0 and a Boolean, a String or a nullable value for the others.
     */
    public final MutableState<Object> state;

    public BookStateAction(MutableState mutableState, int i) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                int size = ((List) mutableState.getValue()).size();
                // Clamps the result to at least 1: an empty list gives 1 and a list of 4 gives 4.
                // A null value throws before the size is read.
                return Integer.valueOf(size < 1 ? 1 : size);
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 3:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 4:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                mutableState.setValue(null);
                return Unit.INSTANCE;
            case 6:
                int defaultIndex = V4ScreensDHubKt.defaultIndex;
                // Writes the same "mode" string as BookDialogResetAction kind 8.
                mutableState.setValue("mode");
                return Unit.INSTANCE;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 9:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 11:
                mutableState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                int noneId = SurveyScreensKt.NONE_ID;
                // Every kind above 11 clears the state to null.
                mutableState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
