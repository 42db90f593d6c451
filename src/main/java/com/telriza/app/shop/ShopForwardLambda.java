/*
 * Stores the eight arguments for CartComponentsKt.CartBottomBar and replays them with the t0.k_2
 * whenever i is called.
 */
package com.telriza.app.shop;

public final class ShopForwardLambda implements K4.p_2 {
    public final boolean enabled;
    public final long timeout;
    public final int count;
    public final boolean forced;
    public final K4.a_2 primary;
    public final K4.a_2 secondary;
    public final K4.a_2 tertiary;
    public final int bits;

    public ShopForwardLambda(boolean z, long j, int i, boolean z2, K4.a_2 function0, K4.a_2 function02, K4.a_2 function03, int i2) {
        this.enabled = z;
        this.timeout = j;
        this.count = i;
        this.forced = z2;
        this.primary = function0;
        this.secondary = function02;
        this.tertiary = function03;
        this.bits = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 k = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // The low bit of bits is forced to 1, so 6 becomes 7, before it goes through I4.a_2.x. The
        // incoming Integer is unboxed but its value is not used.
        int x = I4.a_2.x(this.bits | 1);
        CartComponentsKt.CartBottomBar(this.enabled, this.timeout, this.count, this.forced, this.primary, this.secondary, this.tertiary, k, x);
        return w4.q_2.a;
    }
}
