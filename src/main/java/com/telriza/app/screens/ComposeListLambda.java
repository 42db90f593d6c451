/*
 * Stores a list and two ints so StakesKt.StakeList can be called again later with only a composer.
 * i forwards them in their saved order, together with changed OR'd with 1 and passed through
 * u0.p1_2.b.
 */
package com.telriza.app.screens;

import java.util.List;

public final class ComposeListLambda implements I4.p_2 {
    public final List items;
    public final int firstValue;
    public final int secondValue;
    public final int changed;
    public ComposeListLambda(List items, int firstValue, int secondValue, int changed) {
        this.items = items; this.firstValue = firstValue; this.secondValue = secondValue; this.changed = changed;
    }
    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        StakesKt.StakeList(items, firstValue, secondValue, composer, u0.p1_2.b(changed | 1));
        return u4.q_2.a;
    }
}
