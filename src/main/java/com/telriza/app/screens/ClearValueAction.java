/*
 * A no-argument callback that reports a record id to an optional delete handler and then clears a
 * pending-delete state holder.
 */
package com.telriza.app.screens;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClearValueAction implements Function0 {
    public ClearValueAction(Function1 onDeleteTemp, long id, MutableState pendingDeleteDelegate) {
        this.onDeleteTemp = onDeleteTemp;
        this.id = id;
        this.pendingDeleteDelegate$delegate = pendingDeleteDelegate;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.onDeleteTemp;
        // A null handler is allowed, and in that case only the state is cleared.
        if (callback != null) {
            callback.invoke(this.id);
        }

        // Clearing comes after the handler call, so the handler runs while the state still holds
        // its previous value.
        this.pendingDeleteDelegate$delegate.setValue(null);
        return Unit.INSTANCE;
    }

    public final Function1 onDeleteTemp;
    public final long id;
    public final MutableState pendingDeleteDelegate$delegate;
}
