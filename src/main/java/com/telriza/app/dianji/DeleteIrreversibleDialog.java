/*
 * Provides the body behind DeleteDialogs.deleteIrreversibleDialog. It hands 删除后无法恢复。 to q0.U1_2.b
 * with AppColors.getInk2().
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import com.telriza.app.ui2.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteIrreversibleDialog implements Function2 {

    public static final DeleteIrreversibleDialog INSTANCE = new DeleteIrreversibleDialog();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This uses the same early exit as the other dialog bodies: it returns without emitting
        // anything once skipToGroupEnd has been called.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // It passes the same numeric arguments as UnsavedNoteDialog, so the two notices differ
        // only in their text.
        q0.U1_2.b("删除后无法恢复。", null, AppColors.getInk2(), E2.p_2.r(13), null, null, null, 0L, null, null, E2.p_2.r(19), 0, false, 0, 0, null, null, composer, 3462, 6, 130034);
        return Unit.INSTANCE;
    }
}
