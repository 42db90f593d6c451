/*
 * Draws the hub screen on each pass: it either calls composer.e() without drawing, or builds a
 * click handler bound to the view model and navigator and hands it with
 * ComposableSingletons2.hubContent to q0.B_2.b.
 */
package com.telriza.app.ui2;

import com.telriza.app.dianji.DianjiClickAction;
import com.telriza.app.ui.RtkViewModel;

public final class HubScreenContent implements K4.p_2 {
    final RtkViewModel vm;
    final NavController nav;

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        // Skips only when the low two bits of obj2 equal 2 and composer.B() is true; for obj2 = 3,
        // 3 & 3 is 3, so it always draws.
        if ((((Number) obj2).intValue() & 3) != 2 || !composer.B()) {
            composer.K(-764962778);
            // Reuse the remembered click handler unless the view model or navigator changed
            boolean changed = composer.m(this.vm) | composer.J(this.nav);
            RtkViewModel rtkViewModel = this.vm;
            NavController navController = this.nav;
            Object cached = composer.h();
            // A new DianjiClickAction with id 4 is built and stored through composer.z only when
            // an input changed or the slot holds t0.k_2.a_2.a.
            if (changed || cached == t0.k_2.a_2.a) {
                cached = new DianjiClickAction(rtkViewModel, 4, navController);
                composer.z(cached);
            }
            K4.a_2 onClick = (K4.a_2) cached;
            composer.x();
            ComposableSingletons2.INSTANCE.getClass();
            q0.B_2.b(onClick, null, false, null, null, null, null, null, null, ComposableSingletons2.hubContent, composer, 805306368, 510);
        } else {
            composer.e();
        }
        return w4.q_2.a;
    }

    public HubScreenContent(RtkViewModel vm, NavController nav) {
        this.vm = vm;
        this.nav = nav;
    }
}
