/*
 * Guards an action behind a confirmation flag. When requiresConfirm is true it only sets
 * dialogState to TRUE and does not run the action. Otherwise it runs the action at once, and the
 * dialog state is left untouched.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConditionalAction implements Function0 {
    public final boolean requiresConfirm;
    public final Function0 action;
    public final MutableState dialogState;

    public ConditionalAction(boolean requiresConfirm, Function0 action, MutableState dialogState) {
        this.requiresConfirm = requiresConfirm;
        this.action = action;
        this.dialogState = dialogState;
    }

    @Override
    public final Object invoke() {
        if (this.requiresConfirm) {
            this.dialogState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
        }
        this.action.invoke();
        return Unit.INSTANCE;
    }
}
