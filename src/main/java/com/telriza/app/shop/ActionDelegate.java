/*
 * Wraps another action: when invoked it runs that action and returns u4.q_2.a, and the stored kind
 * does not change what it does.
 */
package com.telriza.app.shop;

public final class ActionDelegate implements I4.a_2 {
    public final int kind;
    public final I4.a_2 action;

    public ActionDelegate(I4.a_2 action, int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object a() {
        // every kind forwards to the wrapped action
        this.action.a();
        return u4.q_2.a;
    }
}
