/*
 * Binds a fixed index to a one-argument callback, giving a no-argument handler. Each invoke boxes
 * the index and calls onSelect with it once.
 */
package com.telriza.app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SelectIndexAction implements Function0 {
    public final int index;
    public final Function1 onSelect;

    public SelectIndexAction(int i, Function1 function1) {
        this.onSelect = function1;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        this.onSelect.invoke(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
