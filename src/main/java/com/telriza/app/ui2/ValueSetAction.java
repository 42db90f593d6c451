/*
 * Passes the captured int, boxed as an Integer, to the callback each time it is called.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueSetAction implements Function0 {
    public ValueSetAction(int value, Function1 callback) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Integer integer = value;
        Function1 callback = this.callback;
        callback.invoke(integer);
        return Unit.INSTANCE;
    }
    public final Function1 callback;
    public final int value;
}
