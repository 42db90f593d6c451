/*
 * Replays one of two screen calls when i is called, chosen by the constructor that ran. Mode 0
 * passes the index and two K4.a_2 values to CartComponentsKt.QuantityStepper. Mode 1 passes a
 * string, the index and the NavigationActions to V4ScreensDHubKt.renderLoginStatus. Both modes
 * check that the second argument is an Integer by unboxing it.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class ShopIndexLambda implements K4.p_2 {
    public final int mode;
    public final int index;
    public final Object first;
    public final Object second;
    public final int flags;

    public ShopIndexLambda(int i, K4.a_2 function0, K4.a_2 function02, int i2) {
        this.mode = 0;
        this.index = i;
        this.first = function0;
        this.second = function02;
        this.flags = i2;
    }

    /**
     * In this mode first and second hold a String and a NavigationActions instead of two K4.a_2
     * values, and the default branch casts them back.
     */
    public ShopIndexLambda(String str, int i, NavigationActions navigationActions, int i2) {
        this.mode = 1;
        this.first = str;
        this.index = i;
        this.second = navigationActions;
        this.flags = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int i = this.mode;
        t0.k_2 k = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                // Both branches set the low bit of flags before I4.a_2.x, so 0 becomes 1 and 3
                // stays 3.
                int x = I4.a_2.x(this.flags | 1);
                CartComponentsKt.QuantityStepper(this.index, (K4.a_2) this.first, (K4.a_2) this.second, k, x);
                return w4.q_2.a;
            default:
                int x2 = I4.a_2.x(this.flags | 1);
                V4ScreensDHubKt.renderLoginStatus((String) this.first, this.index, (NavigationActions) this.second, k, x2);
                return w4.q_2.a;
        }
    }
}
