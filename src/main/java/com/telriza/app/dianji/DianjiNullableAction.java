/*
 * Calls a stored callback and returns Unit.INSTANCE, with kind deciding whether a null callback is
 * tolerated. Kinds 0 and 9 skip a null callback. Kind 1 and every other value call it directly, so
 * a null callback there throws NullPointerException.
 */
package com.telriza.app.dianji;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DianjiNullableAction implements Function0 {
    public final Function0 callback;
    public final int kind;

    public DianjiNullableAction(Function0 function0, int i) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                Function0 function0 = this.callback;
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 1:
            default:
                this.callback.invoke();
                return unit;
            case 9:
                Function0 function02 = this.callback;
                if (function02 != null) {
                    function02.invoke();
                }
                return unit;
        }
    }
}
