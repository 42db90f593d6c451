/*
 * Wraps a float and a callback, so each no-argument invoke passes that same boxed float to the
 * callback and returns Unit.
 */
package com.telriza.app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HeadingUpdate implements Function0 {
    public final Function1 onChange;
    public final float value;

    public HeadingUpdate(Function1 onChange, float value) {
        this.onChange = onChange;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.onChange.invoke(Float.valueOf(this.value));
        return Unit.INSTANCE;
    }
}
