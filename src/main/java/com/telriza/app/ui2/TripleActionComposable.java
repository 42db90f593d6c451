/*
 * Stores a mode, two actions and flags, and replays them into
 * ProjectScreenComponents.BatchActionBar whenever i runs with a composer.
 */
package com.telriza.app.ui2;

public final class TripleActionComposable implements K4.p_2 {
    public final int mode;
    public final K4.a_2 first;
    public final K4.a_2 second;
    public final int flags;

    public TripleActionComposable(int i, K4.a_2 noArgFunction, K4.a_2 noArgFunction2, int i2) {
        this.mode = i;
        this.first = noArgFunction;
        this.second = noArgFunction2;
        this.flags = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).intValue();
        ProjectScreenComponents.BatchActionBar(this.mode, this.first, this.second, composer, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
