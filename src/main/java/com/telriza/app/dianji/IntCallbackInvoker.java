/*
 * Binds an int to a Function1 so it can go where a no-argument action is expected; each invoke
 * boxes the stored value, calls the callback with it and returns Unit.
 */
package com.telriza.app.dianji;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IntCallbackInvoker implements Function0 {
    public final Function1 callback;
    public final int value;

    public IntCallbackInvoker(int i, Function1 function1) {
        this.callback = function1;
        this.value = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Integer valueOf = Integer.valueOf(this.value);
        Function1 function1 = this.callback;
        function1.invoke(valueOf);
        return Unit.INSTANCE;
    }
}
