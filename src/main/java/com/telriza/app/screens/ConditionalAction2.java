/*
 * Wraps two callbacks and runs exactly one of them on each call, chosen by a flag fixed at
 * construction.
 */
package com.telriza.app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction2 implements Function0 {

    public final boolean flag;

    public final Function0 whenTrue;

    public final Function0 whenFalse;


    /**
     * The flag comes last here, after both callbacks, though it is the first field.
     */
    public ConditionalAction2(Function0 whenTrue, Function0 whenFalse, boolean flag) {
        this.flag = flag;
        this.whenTrue = whenTrue;
        this.whenFalse = whenFalse;
    }

    @Override
    public final Object invoke() {
        (this.flag ? this.whenTrue : this.whenFalse).invoke();
        return Unit.INSTANCE;
    }
}
