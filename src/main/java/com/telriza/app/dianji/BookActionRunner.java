/*
 * Re-runs one of four composables that take a text and a Function0 callback, using the values
 * captured at construction. Kind 0 calls DianjiReadPartsKt.Toast, 1 calls
 * AddressScreensKt.BackTopBar, 2 calls V4ScreensDHubKt.NoteSection, and any other value calls
 * ImportScreenKt.PrimaryButton. Kind 0 means the same as in ActionRunner, but kind 1 leads to a
 * different composable, so kind numbers cannot be carried between the two classes.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import com.telriza.app.shop.AddressScreensKt;
import com.telriza.app.ui2.ImportScreenKt;
import com.telriza.app.ui2.V4ScreensDHubKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BookActionRunner implements Function2 {

    /** Selects which composable this restart lambda recomposes. */
    public final int kind;
    public final String text;
    public final Function0 onAction;
    /**
     * These are the flags of the original call. Bit 0 is forced on and the result goes through
     * I4.a_2.x before being forwarded, so 2 becomes 3.
     */
    public final int flags;

    public BookActionRunner(String text, Function0 onAction, int flags, int kind) {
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
                AddressScreensKt.BackTopBar(text, onAction, composer, x);
                return Unit.INSTANCE;
            case 2:
                x = I4.a_2.x(flags | 1);
                V4ScreensDHubKt.NoteSection(text, onAction, composer, x);
                return Unit.INSTANCE;
            // Kinds 3 and above, and all negative kinds, reach PrimaryButton.
            default:
                x = I4.a_2.x(flags | 1);
                ImportScreenKt.PrimaryButton(text, onAction, composer, x);
                return Unit.INSTANCE;
        }
    }
}
