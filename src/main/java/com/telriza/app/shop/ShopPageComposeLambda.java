/*
 * Picks one of four composables by kind and passes them the stored payload and action, each cast
 * to the type that branch needs, plus the composer and I4.a_2.x of changed with bit 0 set. The
 * three-argument constructor fixes kind 1 for V4ScreensDHubKt.TopBar, while the four-argument one
 * takes kind from the caller.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.AlmanacScreens;
import com.telriza.app.ui2.RikeQimenScreensKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class ShopPageComposeLambda implements K4.p_2 {
    public final int kind;
    /**
     * Declared as w4.c_2 but cast in each branch to K4.a_2, B0.a_2 or K4.l_2, so the object must
     * also implement the type its kind expects.
     */
    public final w4.c_2 action;
    public final int changed;
    public final Object payload;

    public ShopPageComposeLambda(K4.a_2 action, K4.p_2 payload, int changed) {
        this.kind = 1;
        this.action = action;
        this.payload = payload;
        this.changed = changed;
    }

    public ShopPageComposeLambda(Object payload, w4.c_2 action, int changed, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object i(Object o, Object o1) {
        int kindValue = this.kind;
        t0.k_2 composer = (t0.k_2) o;
        Integer integer = (Integer) o1;
        switch (kindValue) {
            case 0: {
                integer.intValue();
                int x = I4.a_2.x(changed | 1);
                ShopHomeScreenKt.showGoodsCard((ShopProductCard) payload, (K4.a_2) action, composer, x);
                return w4.q_2.a;
            }
            case 1: {
                integer.intValue();
                // TopBar takes the flag value first and the composer last, unlike the other
                // branches.
                V4ScreensDHubKt.TopBar(I4.a_2.x(changed | 1), (K4.a_2) action, (K4.p_2) payload, composer);
                return w4.q_2.a;
            }
            case 2: {
                // getClass here and intValue elsewhere both reject only a null or non-Integer
                // second argument.
                integer.getClass();
                int x = I4.a_2.x(changed | 1);
                B0.a_2 lambda = (B0.a_2) action;
                AlmanacScreens.Card((F0.j_2) payload, lambda, composer, x);
                return w4.q_2.a;
            }
            default: {
                integer.intValue();
                int x = I4.a_2.x(changed | 1);
                // The default branch needs a String payload and a K4.l_2 action, and it is reached
                // by any kind other than 0, 1 or 2.
                RikeQimenScreensKt.SelectorRow((String) payload, (K4.l_2) action, composer, x);
                return w4.q_2.a;
            }
        }
    }
}
