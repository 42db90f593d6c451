/*
 * Provides the body behind DeleteDialogs.deleteNoteDialog. Apart from the string 删除这条批注?, its call
 * to q0.U1_2.b uses exactly the arguments of DiscardNoteDialog, so the two titles match.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import com.telriza.app.ui2.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteNoteDialog implements Function2 {

    public static final DeleteNoteDialog INSTANCE = new DeleteNoteDialog();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped only for low bits of 2 together with a skipping composer. For
        // example, 2 or 6 can skip, while 1 or 3 never does.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        q0.U1_2.b("删除这条批注?", null, AppColors.getInk(), E2.p_2.r(16), null, s1.B_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
        return Unit.INSTANCE;
    }
}
