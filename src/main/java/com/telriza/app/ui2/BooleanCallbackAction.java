/*
 * Binds a fixed boolean to a Function1. Each invoke() call passes that same boxed value to callback.invoke and
 * returns Unit.INSTANCE.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction implements Function0 {
    public final Function1 callback;
    public final boolean value;

    public BooleanCallbackAction(Function1 oneArgFunction, boolean z) {
        this.callback = oneArgFunction;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Boolean.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
