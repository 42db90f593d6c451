/*
 * Calls $onSelected with its fixed index, boxed as an Integer, each time invoke() runs; unlike
 * IndexedStateAction, it changes no dialog state.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class IndexedCallbackAction implements Function0 {
    public final Function1 $onSelected;
    public final int $index;

    public IndexedCallbackAction(int i, Function1 oneArgFunction) {
        this.$onSelected = oneArgFunction;
        this.$index = i;
    }

    @Override
    public final Object invoke() {
        this.$onSelected.invoke(Integer.valueOf(this.$index));
        return Unit.INSTANCE;
    }
}
