/*
 * Guards an action behind a confirmation flag. When requiresConfirm is true it only sets
 * dialogState to TRUE and does not run the action. Otherwise it runs the action at once, and the
 * dialog state is left untouched.
 */
package com.telriza.app.dianji;

public final class ConditionalAction implements K4.a_2 {
    public final boolean requiresConfirm;
    public final K4.a_2 action;
    public final t0.p0_2 dialogState;

    public ConditionalAction(boolean requiresConfirm, K4.a_2 action, t0.p0_2 dialogState) {
        this.requiresConfirm = requiresConfirm;
        this.action = action;
        this.dialogState = dialogState;
    }

    @Override
    public final Object c() {
        if (this.requiresConfirm) {
            this.dialogState.setValue(Boolean.TRUE);
            return w4.q_2.a;
        }
        this.action.c();
        return w4.q_2.a;
    }
}
