/*
 * Wraps another Nullary so that invoking this one calls the delegate once and returns
 * Unit.INSTANCE. The selector chooses among sixteen switch branches, 0 through 14 plus a default.
 * Checked case by case, every branch does the same thing, so the selector value never changes the
 * behaviour and no value is out of range.
 */
package com.telriza.app.legacy;

import app.function.Nullary;

import kotlin.Unit;

public final class ForwardingAction implements Nullary {
    public final Nullary delegate;
    /**
     * Used only to pick a switch branch. Any int, including values above 14 or negative ones,
     * lands in a branch that runs the delegate.
     */
    public final int selector;

    public ForwardingAction(Nullary nullary, int i) {
        this.selector = i;
        this.delegate = nullary;
    }

    @Override // app.function.Nullary
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The delegate's own return value is dropped, and callers always see
                // Unit.INSTANCE.
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 1:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 2:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 3:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 4:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 5:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 6:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 7:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 8:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 9:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 10:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 11:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 12:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 13:
                this.delegate.invoke();
                return Unit.INSTANCE;
            case 14:
                this.delegate.invoke();
                return Unit.INSTANCE;
            default:
                this.delegate.invoke();
                return Unit.INSTANCE;
        }
    }
}
