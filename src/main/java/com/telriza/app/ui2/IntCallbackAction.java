/*
 * Binds an int to a Function1 callback, so that a later call to invoke passes that value, boxed as an
 * Integer, to its invoke and returns Unit.INSTANCE.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackAction implements Function0 {
    public final Function1 $cb;
    public final int $value;

    public IntCallbackAction(int value, Function1 cb) {
        this.$cb = cb;
        this.$value = value;
    }

    @Override
    public final Object invoke() {
        this.$cb.invoke(Integer.valueOf(this.$value));
        return Unit.INSTANCE;
    }
}
