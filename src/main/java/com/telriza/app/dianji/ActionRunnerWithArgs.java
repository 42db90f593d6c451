/*
 * Re-runs DianjiReadPartsKt.IconButton with the kind, callback, text and enabled state captured at
 * construction. Before the call, bit 0 of the stored flags is forced on and the result is passed
 * through I4.a_2.x.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRunnerWithArgs implements Function2 {

    public final int kind;
    public final boolean enabled;
    public final String text;
    public final Function0 onAction;
    public final int flags;

    /**
     * Unlike the other runners, kind is not a switch selector here. It is passed straight through
     * as IconButton's first argument.
     */
    public ActionRunnerWithArgs(int kind, int flags, Function0 onAction, String text, boolean enabled) {
        this.kind = kind;
        this.enabled = enabled;
        this.text = text;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        int flag = I4.a_2.x(flags | 1);
        // IconButton takes the composer fifth and enabled last, not the composer last.
        DianjiReadPartsKt.IconButton(kind, flag, onAction, text, composer, enabled);
        return Unit.INSTANCE;
    }
}
