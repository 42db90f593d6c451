/*
 * Passes the boolean captured at construction, boxed, to callback.invoke on every invoke() call, then
 * returns Unit.INSTANCE.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueCallbackAction implements Function0 {
    public final Function1 callback;
    public final boolean value;

    public ValueCallbackAction(Function1 oneArgFunction, boolean z) {
        this.callback = oneArgFunction;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        this.callback.invoke(Boolean.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
