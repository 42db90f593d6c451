/*
 * Stores a captured string into a MutableState when invoked.
 */
package com.telriza.app.screens;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class SetStringAction implements Function0 {
    // Selects which of the two (identical) bodies runs
    public final int kind;
    public final String $value;
    public final MutableState $project;

    public SetStringAction(String str, MutableState mutableState, int i) {
        this.kind = i;
        this.$value = str;
        this.$project = mutableState;
    }

    @Override
    public final Object invoke() {
        // Every kind, 0 or any other value, stores $value into $project the same way, so the kind
        // passed to the constructor never changes the result.
        switch (this.kind) {
            case 0:
                this.$project.setValue(this.$value);
                return Unit.INSTANCE;
            default:
                this.$project.setValue(this.$value);
                return Unit.INSTANCE;
        }
    }
}
