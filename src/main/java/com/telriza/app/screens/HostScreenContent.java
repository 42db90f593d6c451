/*
 * Renders r0.A_2.c with a cached BookSideEffect as its first argument and
 * DeviceDialogLambdas.lambda_1 as content. The action is rebuilt only when composer.l or
 * composer.J reports a change for vm or nav, or when the slot read by composer.g holds
 * u0.k_2.a_2.a.
 */
package com.telriza.app.screens;

import com.telriza.app.book.BookSideEffect;
import com.telriza.app.ui.RtkViewModel;

public final class HostScreenContent implements I4.p_2 {

    final RtkViewModel vm;

    final NavActions nav;


    public HostScreenContent(RtkViewModel vm, NavActions navActions) {
        this.vm = vm;
        this.nav = navActions;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        u0.k_2 composer = (u0.k_2) composerObj;
        // When the low two bits of changed equal 2 and composer.C() is true, only composer.e()
        // runs and nothing is built.
        if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
            composer.K(-764741114);
            // The non-short-circuit | makes sure both vm and nav are always checked.
            boolean changed = composer.l(this.vm) | composer.J(this.nav);
            Object remembered = composer.g();
            if (changed || remembered == u0.k_2.a_2.a) {
                remembered = new BookSideEffect(this.vm, 4, this.nav);
                composer.A(remembered);
            }
            I4.a_2 onClick = (I4.a_2) remembered;
            composer.y();
            DeviceDialogLambdas.INSTANCE.getClass();
            r0.A_2.c(onClick, null, false, null, null, null, null, null, null, DeviceDialogLambdas.lambda_1, composer, 805306368, 510);
        } else {
            composer.e();
        }
        return u4.q_2.a;
    }
}
