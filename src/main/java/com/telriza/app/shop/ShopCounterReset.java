/*
 * Callback that writes a stored value into one state holder and 1 into another.
 */
package com.telriza.app.shop;

public final class ShopCounterReset implements I4.a_2 {
    public final int $value;
    public final u0.k0_2 $counter;
    public final u0.k0_2 $reset;

    public ShopCounterReset(int value, u0.k0_2 counter, u0.k0_2 reset) {
        this.$value = value;
        this.$counter = counter;
        this.$reset = reset;
    }

    @Override
    public final Object a() {
        // $counter.k receives $value before $reset.k receives 1.
        this.$counter.k(this.$value);
        this.$reset.k(1);
        return u4.q_2.a;
    }
}
