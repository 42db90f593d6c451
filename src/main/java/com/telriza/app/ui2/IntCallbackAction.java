/*
 * Binds an int to a K4.l_2 callback, so that a later call to c passes that value, boxed as an
 * Integer, to b and returns w4.q_2.a.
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
