/*
 * Draws an ArchiveScreens.IconBox whose colour follows a shared boolean state, so reading that
 * state here ties the icon colour to it.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloudStateComposable implements Function2 {
    public CloudStateComposable(MutableState<Boolean> muteState) {
        cloudState = muteState;
    }

    final MutableState<Boolean> cloudState;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object integer) {
        long color;
        Composer currentComposer = (Composer) composer;
        // With the low two bits at 2 and the composer skipping, nothing changed and the group is
        // reused as is.
        if ((((Number) integer).intValue() & 3) == 2 && currentComposer.isSkipping()) {
            currentComposer.skipCurrentGroup();
        } else {
            MutableState<Boolean> mutableState = this.cloudState;
            int authenticatorNone = ArchiveScreens.AUTHENTICATOR_NONE;
            // True picks the red press colour and false the ink3 colour; a null value would throw
            // on unboxing.
            if (mutableState.getValue()) {
                color = AppColors.getRedPress();
            } else {
                color = AppColors.getInk3();
            }
            ArchiveScreens.IconBox(color, 0.0F, currentComposer, 0, 2);
        }
        return Unit.INSTANCE;
    }
}
