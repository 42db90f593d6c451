/*
 * Draws one header element: when the changed mask allows it the group is skipped, otherwise a
 * modifier chain is built and passed, with the composer, to d0.k_2.a.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import app.layout.ModifierSizeHelper;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2 {
    public static final HeaderContent INSTANCE = new HeaderContent();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o, Object changed) {
        Composer composer = (Composer) o;
        // Low two bits equal to 2 mean no parameter changed and no forced recomposition; together
        // with isSkipping the previous result is reused.
        if ((((Number) changed).intValue() & 3) == 2 && composer.isSkipping()) {
            composer.skipCurrentGroup();
        } else {
            // The chain starts at Modifier.Companion, passes through ModifierSizeHelper.inset and
            // ends with the AppColors hair2 colour; the changed mask passed on is 0.
            d0.k_2.a(
                    androidx.compose.foundation.a_2.b(
                            ModifierSizeHelper.inset(
                                    androidx.compose.foundation.layout.i_2.m(
                                    androidx.compose.foundation.layout.g_2.j(Modifier.Companion,
                                            0.0F, 10, 0, 0, 13),
                                            42, 5),
                                    j0.f_2.b(3)),  AppColors.getHair2(), M0.a0_2.a), composer, 0);
        }

        return Unit.INSTANCE;
    }
}
