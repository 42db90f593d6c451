/*
 * Wraps another no-argument action: running it calls the delegate, drops whatever the delegate
 * returns and always hands back Unit instead.
 */
package com.telriza.app.onboarding;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingUnitAction implements Function0 {
    public final int kind;
    public final Function0 delegate;

    public DelegatingUnitAction(Function0 delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    // Every kind forwards to the delegate the same way.
    @Override
    public final Object invoke() {
        delegate.invoke();
        return Unit.INSTANCE;
    }
}
