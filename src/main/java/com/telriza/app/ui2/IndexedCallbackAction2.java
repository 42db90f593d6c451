/*
 * Calls the stored Function1 with the fixed index, boxed as an Integer, each time invoke runs, and returns
 * Unit.INSTANCE.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallbackAction2 implements Function0 {
    public final Function1 callback;

    public final int index;

    public IndexedCallbackAction2(int index, Function1 callback) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Integer indexValue = index;
        callback.invoke(indexValue);
        return Unit.INSTANCE;
    }
}
