/*
 * Provides the stateless body behind NoteDialogs.discardNoteDialog. Unless the call can be
 * skipped, it hands the prompt 放弃这条批注? to q0.U1_2.b, along with AppColors.getInk() and 16 passed
 * through E2.p_2.r.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import com.telriza.app.ui2.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DiscardNoteDialog implements Function2 {

    public static final DiscardNoteDialog INSTANCE = new DiscardNoteDialog();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // The body is skipped only when the changed argument's low two bits equal 2 and the
        // composer reports skipping. For example, 6 & 3 = 2 can skip, while 3 & 3 = 3 always runs.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        q0.U1_2.b("放弃这条批注?", null, AppColors.getInk(), E2.p_2.r(16), null, s1.B_2.h, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026);
        return Unit.INSTANCE;
    }
}
