/*
 * Repeats one of two screen calls, chosen by kind. Kind 0 calls ShopHomeScreen with the index and
 * the target cast to NavigationActions. Every other kind calls TianxiScreen with the target cast
 * to TianxiState. Because the target is stored as Object, a kind that does not match the target's
 * real type fails with a ClassCastException at the cast.
 */
package com.telriza.app.shop;

import com.telriza.app.tianxi.TianxiState;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.TianxiScreensKt;

public final class SwitchedComposable implements K4.p_2 {
    public final int kind;
    public final int $index;
    public final Object $target;
    public final int $$changed;

    public SwitchedComposable(Object target, int index, int changed, int kind) {
        this.kind = kind;
        this.$index = index;
        this.$target = target;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object o, Object o1) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) o;
        ((Integer) o1).intValue();
        // Only 0 is tested explicitly, so every other value, including negative ones, takes the
        // TianxiScreen branch.
        switch (kind) {
            case 0:
                {
                    // Both branches set bit 0 of the stored changed value and map it through
                    // I4.a_2.x before calling the screen.
                    int flags = I4.a_2.x(this.$$changed | 1);
                    ShopHomeScreenKt.ShopHomeScreen(this.$index, (NavigationActions) this.$target, composer, flags);
                    return w4.q_2.a;
                }
            default:
                {
                    int flags = I4.a_2.x(this.$$changed | 1);
                    TianxiScreensKt.TianxiScreen(this.$index, (TianxiState) this.$target, composer, flags);
                    return w4.q_2.a;
                }
        }
    }
}
