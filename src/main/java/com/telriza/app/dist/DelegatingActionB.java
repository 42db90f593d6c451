/*
 * Wraps another Function0 so it can be handed over wherever a Function0 is wanted; invoke runs it exactly
 * once and returns Unit.INSTANCE. Every branch of the switch does the same thing, including the default
 * for kinds outside 0 to 15, so the stored kind does not change behaviour. The wrapped action must
 * be non-null or invoke throws NullPointerException.
 */
package com.telriza.app.dist;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelegatingActionB implements Function0 {

    /**
     * Only chooses a switch branch, and all branches are identical.
     */
    public final int kind;
    public final Function0 inner;


    public DelegatingActionB(Function0 inner, int kind) {
        this.kind = kind;
        this.inner = inner;
    }

    @Override
    public final Object invoke() {
        Object unit = Unit.INSTANCE;
        Function0 action = this.inner;
        switch (kind) {
            case 0:
                action.invoke();
                return unit;
            case 1:
                action.invoke();
                return unit;
            case 2:
                action.invoke();
                return unit;
            case 3:
                action.invoke();
                return unit;
            case 4:
                action.invoke();
                return unit;
            case 5:
                action.invoke();
                return unit;
            case 6:
                action.invoke();
                return unit;
            case 7:
                action.invoke();
                return unit;
            case 8:
                action.invoke();
                return unit;
            case 9:
                action.invoke();
                return unit;
            case 10:
                action.invoke();
                return unit;
            case 11:
                action.invoke();
                return unit;
            case 12:
                action.invoke();
                return unit;
            case 13:
                action.invoke();
                return unit;
            case 14:
                action.invoke();
                return unit;
            case 15:
                action.invoke();
                return unit;
            default:
                action.invoke();
                return unit;
        }

    }
}
