/*
 * Runs the wrapped Function0 action when invoke is called unless skip is true; in both cases invoke returns
 * Unit.INSTANCE.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalRunAction implements Function0 {
    public final boolean skip;

    public final Function0 action;

    public ConditionalRunAction(Function0 action, boolean skip) {
        this.skip = skip;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (!skip) {
            action.invoke();
        }
        return Unit.INSTANCE;
    }
}
