/*
 * Each time the action runs, it calls the stored callback with the fixed boolean captured at
 * construction, boxed to Boolean. The callback's result is dropped and Unit is returned.
 */
package com.telriza.app.screens;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class FlagClearAction implements Function0 {
    public final Function1 callback;
    public final boolean value;

    public FlagClearAction(Function1 callback, boolean value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Boolean bool = this.value;
        this.callback.invoke(bool);
        return Unit.INSTANCE;
    }
}
