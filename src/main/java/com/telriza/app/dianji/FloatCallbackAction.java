/*
 * Defers a single call: invoke() boxes the stored float, passes it to the stored callback and returns
 * Unit.INSTANCE.
 */
package com.telriza.app.dianji;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FloatCallbackAction implements Function0 {
    public final Function1 callback;
    public final float value;

    public FloatCallbackAction(Function1 callback, float value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Float f =
                value;
        callback.invoke(f);
        return Unit.INSTANCE;
    }
}
