/*
 * Replays CartComponentsKt.CartItemRow for one MallCartItem with the stored flag and three actions
 * when i is called.
 */
package com.telriza.app.shop;

public final class ShopLoadLambda implements K4.p_2 {
    public final MallCartItem config;
    public final boolean flag;
    public final K4.a_2 first;
    public final K4.a_2 second;
    public final K4.a_2 third;
    public final int flags;

    public ShopLoadLambda(MallCartItem mallCartItem, boolean z, K4.a_2 function0, K4.a_2 function02, K4.a_2 function03, int i) {
        this.config = mallCartItem;
        this.flag = z;
        this.first = function0;
        this.second = function02;
        this.third = function03;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 k = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // The low bit of flags is set, so 4 becomes 5, before it goes through I4.a_2.x. The
        // Integer argument is only unboxed.
        int x = I4.a_2.x(this.flags | 1);
        CartComponentsKt.CartItemRow(this.config, this.flag, this.first, this.second, this.third, k, x);
        return w4.q_2.a;
    }
}
