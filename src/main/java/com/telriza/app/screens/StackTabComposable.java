/*
 * Draws NavGraph.TabBar only while the page stack is empty, using the current tab index from
 * tabDelegate and a TextFieldHandler (mode 3) over the stack and tab state. The handler is created
 * on the first pass, when composer.g() returns the u0.k_2.a_2.a marker, then stored with
 * composer.A and reused afterwards.
 */
package com.telriza.app.screens;

import com.telriza.app.shop.TextFieldHandler;

public final class StackTabComposable implements I4.p_2 {
    final E0.s_2<PageId> stack;
    final u0.k0_2 tabDelegate;

    public StackTabComposable(E0.s_2<PageId> stack, u0.k0_2 tabDelegate) {
        this.stack = stack;
        this.tabDelegate = tabDelegate;
    }

    @Override
    public final Object i(Object first, Object second) {
        u0.k_2 composer = (u0.k_2) first;
        // When the low two bits of the second argument equal 2 and composer.C() returns true,
        // composer.e() runs and nothing is drawn.
        if ((((Number) second).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else if (stack.isEmpty()) {
            u0.k0_2 tabState = tabDelegate;
            int defaultIndex = NavGraph.DEFAULT_INDEX;
            int tab = tabState.c();
            composer.K(1179354182);
            E0.s_2<PageId> stackRef = stack;
            u0.k0_2 tabRef = tabDelegate;
            Object o2 = composer.g();
            // No input is compared here, so the handler keeps the stack and tab objects it
            // captured on the first pass.
            if (o2 == u0.k_2.a_2.a) {
                o2 = new TextFieldHandler(stackRef, tabRef, 3);
                composer.A(o2);
            }
            I4.l_2 handler = (I4.l_2) o2;
            composer.y();
            NavGraph.TabBar(tab, handler, composer, 48);
        }
        return u4.q_2.a;
    }
}
