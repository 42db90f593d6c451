/*
 * Renders a q0.B_2.b element whose action is a ShopActionTask built from the add callback, the
 * final name and the category state, with TextButtonLambdas.lambda_4 as its content.
 */
package com.telriza.app.ui2;

import com.telriza.app.shop.ShopActionTask;

public final class CategoryComposable implements K4.p_2 {
    final K4.p_2<String, String, w4.q_2> $onAdd;
    final String $finalName;
    final t0.p0_2<String> $cat$delegate;

    public CategoryComposable(K4.p_2<? super String, ? super String, w4.q_2> function2, String str, t0.p0_2<String> mutableState) {
        this.$onAdd = (K4.p_2<String, String, w4.q_2>) function2;
        this.$finalName = str;
        this.$cat$delegate = mutableState;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        // If the low two bits of obj2 are 2 and composer.B() is true, the call only runs
        // composer.e().
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            composer.K(939176057);
            // The single | makes both composer.J calls run every time; a short-circuit || would
            // skip the second call whenever the first returned true.
            boolean changed = composer.J(this.$onAdd) | composer.J(this.$finalName);
            Object rememberedValue = composer.h();
            // The ShopActionTask is rebuilt when either check reports true or composer.h() returns
            // t0.k_2.a_2.a. $cat$delegate is not part of the check.
            if (changed || rememberedValue == t0.k_2.a_2.a) {
                rememberedValue = new ShopActionTask(this.$onAdd, this.$finalName, this.$cat$delegate, 4);
                composer.z(rememberedValue);
            }
            K4.a_2 function0 = (K4.a_2) rememberedValue;
            composer.x();
            q0.B_2.b(function0, null, false, null, null, null, null, null, null, TextButtonLambdas.lambda_4, composer, 805306368, 510);
        }
        return w4.q_2.a;
    }
}
