/*
 * Wraps a callback. When c is invoked, it calls that callback's c once and returns w4.q_2.a.
 */
package com.telriza.app.shop;

public final class CallbackWrapper implements K4.a_2 {
    public final int kind;
    public final K4.a_2 $onConfirm;

    /**
     * Every kind, 0 through 9 and any other value, runs the same call on onConfirm, so the stored
     * kind does not change what c does. CancelButtonComposable builds one with kind 0.
     */
    public CallbackWrapper(K4.a_2 onConfirm, int kind) {
        this.kind = kind;
        this.$onConfirm = onConfirm;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                // Nothing here catches exceptions, so anything thrown by onConfirm propagates out
                // of c.
                this.$onConfirm.c();
                return w4.q_2.a;
            case 1:
                this.$onConfirm.c();
                return w4.q_2.a;
            case 2:
                this.$onConfirm.c();
                return w4.q_2.a;
            case 3:
                this.$onConfirm.c();
                return w4.q_2.a;
            case 4:
                this.$onConfirm.c();
                return w4.q_2.a;
            case 5:
                this.$onConfirm.c();
                return w4.q_2.a;
            case 6:
                this.$onConfirm.c();
                return w4.q_2.a;
            case 7:
                this.$onConfirm.c();
                return w4.q_2.a;
            case 8:
                this.$onConfirm.c();
                return w4.q_2.a;
            case 9:
                this.$onConfirm.c();
                return w4.q_2.a;
            default:
                this.$onConfirm.c();
                return w4.q_2.a;
        }
    }
}
