/*
 * Draws one of four composables that each take only the stored action: showRetryError for kind 0,
 * ContentHolder.Content for kind 1, drawMinusButton for kind 2 and EntryButton for any other kind.
 * Each call also receives the composer cast from the first argument and I4.a_2.x of changed with
 * its lowest bit forced on.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class ShopComposeLambda implements K4.p_2 {
    public final int kind;
    public final K4.a_2 action;
    public final int changed;

    public ShopComposeLambda(int changed, int kind, K4.a_2 action) {
        this.kind = kind;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object i(Object o, Object o1) {
        int kindValue = this.kind;
        t0.k_2 composer = (t0.k_2) o;
        ((Integer) o1).intValue();
        switch (kindValue) {
            case 0: {
                // For changed 0 the value handed to I4.a_2.x is 1, and for changed 8 it is 9.
                int x = I4.a_2.x(changed | 1);
                ShopHomeScreenKt.showRetryError(action, composer, x);
                break;
            }
            case 1: {
                int x = I4.a_2.x(changed | 1);
                com.telriza.app.ui.ContentHolder.Content(action, composer, x);
                break;
            }
            case 2: {
                int x = I4.a_2.x(changed | 1);
                V4ScreensDHubKt.drawMinusButton(action, composer, x);
                break;
            }
            default: {
                int x = I4.a_2.x(changed | 1);
                DestinyScreensKt.EntryButton(action, composer, x);
                break;
            }
        }
        return w4.q_2.a;
    }
}
