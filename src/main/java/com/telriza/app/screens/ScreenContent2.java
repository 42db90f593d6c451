/*
 * Renders r0.A_2.c with a cached DispatchRunnable built from vm, and DeviceDialogLambdas.lambda_2
 * as content. The action is rebuilt only when composer.l reports a change for vm, or when the slot
 * read by composer.g holds u0.k_2.a_2.a.
 */
package com.telriza.app.screens;

import com.telriza.app.ui.RtkViewModel;

public final class ScreenContent2 implements I4.p_2 {

    final RtkViewModel vm;


    public ScreenContent2(RtkViewModel vm) {
        this.vm = vm;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        u0.k_2 composer = (u0.k_2) composerObj;
        // When the low two bits of changed equal 2 and composer.C() is true, only composer.e()
        // runs and nothing is built.
        if ((((Number) changedObj).intValue() & 3) != 2 || !composer.C()) {
            composer.K(-764735259);
            boolean changed = composer.l(this.vm);
            Object remembered = composer.g();
            if (changed || remembered == u0.k_2.a_2.a) {
                remembered = new DispatchRunnable(1, this.vm);
                composer.A(remembered);
            }
            I4.a_2 onClick = (I4.a_2) remembered;
            composer.y();
            DeviceDialogLambdas.INSTANCE.getClass();
            r0.A_2.c(onClick, null, false, null, null, null, null, null, null, DeviceDialogLambdas.lambda_2, composer, 805306368, 510);
        } else {
            composer.e();
        }
        return u4.q_2.a;
    }
}
