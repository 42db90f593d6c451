/*
 * Emits a clickable bold text in AppColors.getRed color, sized by E2.p_2.r(14), through q0.U1_2.b.
 * Its click callback is a CameraDelegateB built around onOk and kept in the composer's remembered
 * slot.
 */
package com.telriza.app.shop;

public final class DeleteButtonComposable implements K4.p_2 {
    final K4.a_2<w4.q_2> $onOk;

    public DeleteButtonComposable(K4.a_2<w4.q_2> onOk) {
        this.$onOk = onOk;
    }

    @Override
    public final Object i(Object o, Object o1) {
        t0.k_2 composer = (t0.k_2) o;
        // When the low two bits of the second argument are exactly 2 and composer.B() returns
        // true, composer.e() is called and no text is emitted.
        if ((((Number) o1).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            long fontSize = E2.p_2.r(14);
            s1.B_2 fontWeight = s1.B_2.h;
            long color = com.telriza.app.ui2.AppColors.getRed();
            F0.j_2.a_2 modifier = F0.j_2.a_2.a;
            composer.K(-150680095);
            boolean changed = composer.J(this.$onOk);
            K4.a_2<w4.q_2> onOk = this.$onOk;
            Object remembered = composer.h();
            // The wrapper is rebuilt only when composer.J flags onOk as changed or the slot still
            // holds the t0.k_2.a_2.a marker. Otherwise the earlier wrapper object is reused.
            if (changed || remembered == t0.k_2.a_2.a) {
                remembered = new com.telriza.app.camera.CameraDelegateB(onOk, 3);
                composer.z(remembered);
            }
            K4.a_2 onClick = (K4.a_2) remembered;
            composer.x();
            q0.U1_2.b("\u5220\u9664",
                    androidx.compose.foundation.layout.g_2.f(androidx.compose.foundation.b_2.c(modifier, false, null, onClick, 7),
                    8), color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
        }
        return w4.q_2.a;
    }
}
