/*
 * Provides slot content that builds or reuses a ShopAction over onAdd, finalName and the category
 * state. It then hands that action, together with DialogLambdas.addItemContent, to r0.A_2.c.
 */
package com.telriza.app.screens;

import com.telriza.app.shop.ShopAction;

public final class CategoryAddDialogContent implements I4.p_2 {
    final I4.p_2<String, String, u4.q_2> onAdd;
    final String finalName;
    final u0.n0_2<String> catDelegate;

    public CategoryAddDialogContent(I4.p_2<? super String, ? super String, u4.q_2> onAdd, String finalName, u0.n0_2<String> catDelegate) {
        this.onAdd = (I4.p_2<String, String, u4.q_2>) onAdd;
        this.finalName = finalName;
        this.catDelegate = catDelegate;
    }

    @Override
    public final Object i(Object first, Object second) {
        u0.k_2 composer = (u0.k_2) first;
        // When the low two bits of the second argument equal 2 (for example 6 & 3 = 2) and
        // composer.C() returns true, only composer.e() runs and no content is built.
        if ((((Number) second).intValue() & 3) == 2 && composer.C()) {
            composer.e();
        } else {
            composer.K(939092217);
            // The | operator does not short-circuit, so composer.J runs for both onAdd and
            // finalName on every pass, keeping the composer calls in the same order each time.
            boolean z = composer.J(onAdd) | composer.J(finalName);
            I4.p_2<String, String, u4.q_2> onAddValue = onAdd;
            String nameValue = finalName;
            u0.n0_2<String> catState = catDelegate;
            Object o2 = composer.g();
            // A new ShopAction with mode 5 is created only when J reports a change or the slot
            // holds the u0.k_2.a_2.a marker. A change to catDelegate alone therefore keeps the
            // stored action.
            if (z || o2 == u0.k_2.a_2.a) {
                o2 = new ShopAction(onAddValue, nameValue, catState, 5);
                composer.A(o2);
            }
            I4.a_2 action = (I4.a_2) o2;
            composer.y();
            DialogLambdas.INSTANCE.getClass();
            r0.A_2.c(action, null, false, null, null, null, null, null, null, DialogLambdas.addItemContent, composer, 805306368, 510);
        }
        return u4.q_2.a;
    }
}
