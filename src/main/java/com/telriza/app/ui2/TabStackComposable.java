/*
 * Draws AppNavActions.BottomTabBar for the current tab, but only while the page stack is empty.
 * The tab handler is built from the stack and the tab state.
 */
package com.telriza.app.ui2;

public final class TabStackComposable implements K4.p_2 {
    final D0.u_2<AppPage> $stack;
    final t0.m0_2 $tab$delegate;

    public TabStackComposable(D0.u_2<AppPage> pointList, t0.m0_2 mutableIntState) {
        this.$stack = pointList;
        this.$tab$delegate = mutableIntState;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        // When the low two bits of obj2 equal 2 (for example 6 & 3 = 2) and composer.B() is true,
        // only composer.e() runs and nothing is drawn.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else if (this.$stack.isEmpty()) {
            int flag = AppNavActions.initFlag;
            int i = this.$tab$delegate.c();
            composer.K(1179376614);
            Object rememberedValue = composer.h();
            // A new V4.c_2 is built and passed to composer.z only when composer.h() returns
            // t0.k_2.a_2.a; otherwise the object h() returned is used as the handler.
            if (rememberedValue == t0.k_2.a_2.a) {
                rememberedValue = new V4.c_2(this.$stack, 3, this.$tab$delegate);
                composer.z(rememberedValue);
            }
            K4.l_2 onTabChange = (K4.l_2) rememberedValue;
            composer.x();
            AppNavActions.BottomTabBar(i, onTabChange, composer, 48);
        }
        return w4.q_2.a;
    }

}
