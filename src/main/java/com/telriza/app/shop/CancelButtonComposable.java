/*
 * Emits a clickable text in AppColors.getInk3 color, sized by E2.p_2.r(14), through q0.U1_2.b. Its
 * click callback wraps onCancel in a CallbackWrapper of kind 0, so each click calls onCancel once.
 */
package com.telriza.app.shop;

public final class CancelButtonComposable implements K4.p_2 {
    final K4.a_2<w4.q_2> $onCancel;

    public CancelButtonComposable(K4.a_2<w4.q_2> onCancel) {
        this.$onCancel = onCancel;
    }

    @Override
    public final Object i(Object o, Object o1) {
        t0.k_2 composer = (t0.k_2) o;
        // The text is skipped and composer.e() is called only when the low two bits of the second
        // argument equal 2 and composer.B() is true.
        if ((((Number) o1).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            long fontSize = E2.p_2.r(14);
            long color = com.telriza.app.ui2.AppColors.getInk3();
            F0.j_2.a_2 modifier = F0.j_2.a_2.a;
            composer.K(-150675899);
            boolean changed = composer.J(this.$onCancel);
            K4.a_2<w4.q_2> onCancel = this.$onCancel;
            Object remembered = composer.h();
            // A new CallbackWrapper is stored only when composer.J flags onCancel as changed or
            // the slot still holds t0.k_2.a_2.a. Otherwise the earlier wrapper is reused.
            if (changed || remembered == t0.k_2.a_2.a) {
                remembered = new CallbackWrapper(onCancel, 0);
                composer.z(remembered);
            }
            K4.a_2 onClick = (K4.a_2) remembered;
            composer.x();
            q0.U1_2.b("\u53d6\u6d88",
                    androidx.compose.foundation.layout.g_2.f(androidx.compose.foundation.b_2.c(modifier, false, null, onClick, 7),
                    8), color, fontSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3462, 0, 131056);
        }
        return w4.q_2.a;
    }
}
