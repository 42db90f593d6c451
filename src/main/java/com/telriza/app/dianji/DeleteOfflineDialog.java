/*
 * Provides the body behind DeleteOfflineDialogs.deleteOfflineDialog. It hands q0.U1_2.b the notice
 * that the book cannot be read without a network once deleted, but can be downloaded again.
 */
package com.telriza.app.dianji;

import androidx.compose.runtime.Composer;
import com.telriza.app.ui2.AppColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DeleteOfflineDialog implements Function2 {

    public static final DeleteOfflineDialog INSTANCE = new DeleteOfflineDialog();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits equal 2 and the composer is skipping, the group ends without
        // emitting anything.
        if ((((Number) changedArg).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // It uses the same numeric arguments and AppColors.getInk2() as the other notices; only
        // the text differs.
        q0.U1_2.b("删除后无网时将不能阅读这本书,可随时重新下载。", null, AppColors.getInk2(), E2.p_2.r(13), null, null, null, 0L, null, null, E2.p_2.r(19), 0, false, 0, 0, null, null, composer, 3462, 6, 130034);
        return Unit.INSTANCE;
    }
}
