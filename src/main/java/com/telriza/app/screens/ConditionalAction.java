package com.telriza.app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Wraps an action so that it never runs while disabled is true. Either way, invoke returns Unit.
 */
public final class ConditionalAction implements Function0 {
    public final boolean disabled;
    public final Function0 action;

    public ConditionalAction(Function0 action, boolean disabled) {
        this.disabled = disabled;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        if (!this.disabled) {
            this.action.invoke();
        }
        return Unit.INSTANCE;
    }
}
