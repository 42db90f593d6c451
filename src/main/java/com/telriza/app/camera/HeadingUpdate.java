/*
 * Wraps a float and a callback, so each no-argument invoke passes that same boxed float to the
 * callback and returns Unit.
 */
package com.telriza.app.camera;

public final class HeadingUpdate implements K4.Function0 {
    public final K4.Function1 onChange;
    public final float value;

    public HeadingUpdate(K4.Function1 onChange, float value) {
        this.onChange = onChange;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        this.onChange.invoke(Float.valueOf(this.value));
        return w4.Unit.INSTANCE;
    }
}
