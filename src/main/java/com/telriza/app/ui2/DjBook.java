/*
 * An action that writes a search holder and a union-triggered holder together. kind chooses the
 * values.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DjBook implements Function0 {

    public final int kind;
    public final MutableState C$search$delegate;
    public final MutableState C$unionTriggered$delegate;

    public DjBook(int kind, MutableState searchState, MutableState unionTriggeredState) {
        this.kind = kind;
        this.C$search$delegate = searchState;
        this.C$unionTriggered$delegate = unionTriggeredState;
    }

    @Override
    public final Object invoke() {
        // Kind 0 sets the search to cors and the trigger to true. Any other kind clears both: the
        // search becomes an empty string and the trigger becomes null, not false.
        switch (this.kind) {
            case 0:
                this.C$search$delegate.setValue("cors");
                this.C$unionTriggered$delegate.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.C$search$delegate.setValue("");
                this.C$unionTriggered$delegate.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
