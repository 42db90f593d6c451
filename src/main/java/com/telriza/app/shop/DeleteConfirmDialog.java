/*
 * Composable body that draws the text "删除" in AppPalette red at size 14 and attaches an
 * OptionalAction wrapping $onOk as its onClick.
 */
package com.telriza.app.shop;

import com.telriza.app.camera.OptionalAction;
import com.telriza.app.screens.AppPalette;

public final class DeleteConfirmDialog implements I4.p_2 {
    final I4.a_2<u4.q_2> $onOk;

    public DeleteConfirmDialog(I4.a_2<u4.q_2> onOk) {
        this.$onOk = onOk;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        u0.k_2 composer = (u0.k_2) composerObj;
        // Returns early after composer.e() when the low two bits of changed are 2 and composer.C()
        // is true. For example, changed 6 gives 6 & 3 = 2 and can skip, while 5 gives 1 and always
        // draws.
        if ((((Number) changedObj).intValue() & 3) == 2 && composer.C()) {
            composer.e();
            return u4.q_2.a;
        }
        long fontSize = A1.u_2.o(14);
        text.font.B_2 fontWeight = text.font.B_2.h;
        long red = AppPalette.getRed();
        G0.j_2.a_2 modifierCompanion = G0.j_2.a_2.a;
        // The OptionalAction built from $onOk (with argument 2) is kept in the composer's
        // remembered slot. It is rebuilt only when $onOk changed or the slot holds u0.k_2.a_2.a,
        // so the same handler object is reused across passes.
        composer.K(-150680095);
        boolean changed = composer.J(this.$onOk);
        I4.a_2<u4.q_2> onOk = this.$onOk;
        Object remembered = composer.g();
        if (changed || remembered == u0.k_2.a_2.a) {
            remembered = new OptionalAction(onOk, 2);
            composer.A(remembered);
        }
        I4.a_2 onClick = (I4.a_2) remembered;
        composer.y();
        r0.x2_2.b("删除", androidx.compose.foundation.layout.f_2.f(androidx.compose.foundation.b_2.c(7, modifierCompanion, onClick, null, false), 8), red, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024);
        return u4.q_2.a;
    }
}
