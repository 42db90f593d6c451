/*
 * Writes the stored string into mutableState when c runs. Every id branch ends in the same
 * setValue call with value, so id does not change the outcome.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {

    public final int id;
    public final String value;
    public final MutableState mutableState;

    /**
     * The first argument becomes value, the second becomes the target holder, and the third
     * becomes id.
     */
    public SetValueAction(String project, MutableState mutable, int n) {
        this.id = n;
        this.value = project;
        this.mutableState = mutable;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                mutableState.setValue(value);
                break;
            case 1: {
                int spacing = V4ScreensDHubKt.DEFAULT_SPACING;
                mutableState.setValue(value);
                break;
            }
            default:
                mutableState.setValue(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
