/*
 * Replays CartComponentsKt.SelectionCheckbox with the stored flag and action when i is called.
 * Before the call, the low bit of flags is set and the value is passed through I4.a_2.x, while the
 * Integer argument is only unboxed.
 */
package com.telriza.app.shop;

public final class ShopFlagLambda implements K4.p_2 {
    public final boolean flag;
    public final K4.a_2 action;
    public final int flags;

    public ShopFlagLambda(boolean z, K4.a_2 function0, int i) {
        this.flag = z;
        this.action = function0;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 k = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        int x = I4.a_2.x(this.flags | 1);
        CartComponentsKt.SelectionCheckbox(this.flag, this.action, k, x);
        return w4.q_2.a;
    }
}
