/*
 * Passes a click handler and ComposableSingletons4a.confirmLabel to r0.A_2.c. The handler is a
 * CompassActionHandler built from onConfirm and the two string states. It is kept in the
 * composer's slot and rebuilt only when onConfirm changes or the slot holds u0.k_2.a_2.a, so each
 * recomposition reuses the same object.
 */
package com.telriza.app.screens;

import com.telriza.app.shop.CompassActionHandler;

public final class ConfirmInputContent implements I4.p_2 {
    final I4.l_2<Double, u4.q_2> onConfirm;
    final u0.n0_2<String> textState;
    final u0.n0_2<String> errorState;

    public ConfirmInputContent(I4.l_2<? super Double, u4.q_2> function1, u0.n0_2<String> mutableState, u0.n0_2<String> mutableState2) {
        this.onConfirm = (I4.l_2<Double, u4.q_2>) function1;
        this.textState = mutableState;
        this.errorState = mutableState2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        // When the low two bits of the second argument equal 2 and composer.C() is true, only
        // composer.e() runs.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            composer.K(1665203936);
            boolean changed = composer.J(this.onConfirm);
            I4.l_2<Double, u4.q_2> function1 = this.onConfirm;
            u0.n0_2<String> mutableState = this.textState;
            u0.n0_2<String> mutableState2 = this.errorState;
            Object value = composer.g();
            // Only onConfirm is checked with composer.J. A new textState or errorState alone does
            // not rebuild the handler.
            if (changed || value == u0.k_2.a_2.a) {
                value = new CompassActionHandler(function1, mutableState, mutableState2, 4);
                composer.A(value);
            }
            I4.a_2 function0 = (I4.a_2) value;
            composer.y();
            ComposableSingletons4a.INSTANCE.getClass();
            r0.A_2.c(function0, null, false, null, null, null, null, null, null, ComposableSingletons4a.confirmLabel, composer, 805306368, 510);
        }
        return u4.q_2.a;
    }
}
