/*
 * Re-runs one of three composables that each take a text and a Function0 callback, using the
 * values captured at construction. The kind field picks the target: 0 calls
 * DianjiReadPartsKt.Toast, 1 calls OrderComposablesKt.ActionButton, and any other value calls
 * CommonUi.RetryButton. The incoming changed argument is only cast to Integer; its value is never
 * used.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import com.telriza.app.shop.OrderComposablesKt;
import com.telriza.app.ui2.CommonUi;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRunner implements Function2 {

    /** Selects which composable this restart lambda recomposes. */
    public final int kind;
    public final String text;
    public final Function0 onAction;
    /**
     * These are the flags from the original call. Each run forces bit 0 on and passes the result
     * through I4.a_2.x, so 4 becomes 5 and 5 stays 5.
     */
    public final int flags;

    public ActionRunner(String text, Function0 onAction, int flags, int kind) {
        this.kind = kind;
        this.text = text;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int x = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (x) {
            case 0:
                x = I4.a_2.x(flags | 1);
                DianjiReadPartsKt.Toast(text, onAction, composer, x);
                return Unit.INSTANCE;
            case 1:
                x = I4.a_2.x(flags | 1);
                OrderComposablesKt.ActionButton(text, onAction, composer, x);
                return Unit.INSTANCE;
            // Every kind other than 0 and 1, including negative kinds, ends up here.
            default:
                x = I4.a_2.x(flags | 1);
                CommonUi.RetryButton(text, onAction, composer, x);
                return Unit.INSTANCE;
        }
    }
}
