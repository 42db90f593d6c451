/*
 * Wraps another action: invoke() runs delegate.invoke(), discards its result and always returns Unit.INSTANCE,
 * whatever kind holds.
 */
package com.telriza.app.camera;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingAction implements Function0 {
    public final Function0 delegate;
    public final int kind;
    public DelegatingAction(Function0 delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        this.delegate.invoke();
        return Unit.INSTANCE;
    }
}
