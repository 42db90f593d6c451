/*
 * Provides the body behind NoteDialogs.unsavedNoteDialog. It hands the warning that unsaved
 * writing is lost on leaving to q0.U1_2.b with AppColors.getInk().
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import com.telriza.app.ui2.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class UnsavedNoteDialog implements Function2 {

    public static final UnsavedNoteDialog INSTANCE = new UnsavedNoteDialog();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // This uses the same early exit as the other dialog bodies: low bits equal to 2 and a
        // skipping composer end the group without emitting anything.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // It differs from the title prompts by passing 13 and 19 through E2.p_2.r and by leaving
        // the slot that they fill with s1.B_2.h null.
        q0.U1_2.b("你写的内容还没保存,离开后不会保留。", null, AppColors.getInk2(), E2.p_2.r(13), null, null, null, 0L, null, null, E2.p_2.r(19), 0, false, 0, 0, null, null, composer, 3462, 6, 130034);
        return Unit.INSTANCE;
    }
}
