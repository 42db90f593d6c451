/*
 * Composable callback that wraps a NumpadDialogContent, built from the text state and the two
 * callbacks, and passes it to u0.x_2.a with a density value rebuilt from the current one.
 */
package com.telriza.app.screens;

import I4.a_2;
import I4.l_2;
import I4.p_2;

import u0.k_2;
import u0.n0_2;
import u0.n1_2;

import u4.q_2;

public final class InputDialogContent implements p_2 {
    final n0_2<String> textState;
    final a_2<q_2> onCancel;
    final l_2<String, q_2> onOk;
    public InputDialogContent(n0_2<String> textState, a_2<q_2> onCancel, l_2<? super String, q_2> onOk) {
        this.textState = textState;
        this.onCancel = onCancel;
        this.onOk = (l_2<String, q_2>) onOk;
    }
    @Override
    public final Object i(Object composer, Object changedFlags) {
        k_2 currentComposer = (k_2) composer;
        // Only the low two bits of changedFlags are tested. For 6 they give 2, and if C() is also
        // true only e() runs; for 7 they give 3, and the content is built.
        if ((((Number) changedFlags).intValue() & 3) == 2 && currentComposer.C()) {
            currentComposer.e();
        }
        else {
            n1_2 densityLocal = g1.r0_2.f_4;
            float density = ((A1.d_2) currentComposer.n(densityLocal)).getDensity();
            // A1.e_2 keeps the density read above and fixes its second argument at 1.0F.
            u0.x_2.a(densityLocal.b(new A1.e_2(density, 1.0F)), C0.b_2.b(352850302, new NumpadDialogContent(this.textState, this.onCancel, this.onOk), currentComposer),
                    currentComposer, 56);
        }
        return q_2.a;
    }
}
