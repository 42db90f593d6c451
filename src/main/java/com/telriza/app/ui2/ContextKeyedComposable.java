/*
 * Defers a call to either ImportScreenKt.InfoRow or CompassScreenKt.ScreenshotActionBar, chosen by
 * kind, using three untyped slots that one shared constructor fills. i casts the slots to the
 * types the chosen function takes, so a caller must pass objects that match the kind it selects,
 * or i throws ClassCastException.
 */
package com.telriza.app.ui2;

import android.content.Context;

public final class ContextKeyedComposable implements K4.p_2 {
    // Selects which composable is invoked.
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changed;

    /**
     * Argument order is the three slots, then the changed mask i, then kind i2; any kind other
     * than 0 selects ScreenshotActionBar.
     */
    public ContextKeyedComposable(Object obj, Object obj2, Object obj3, int i, int i2) {
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
        this.changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                int flags = I4.a_2.x(this.changed | 1);
                ImportScreenKt.InfoRow((String) this.first, (String) this.second, (M0.D_2) this.third, composer, flags);
                return w4.q_2.a;
            default:
                int flags2 = I4.a_2.x(this.changed | 1);
                CompassScreenKt.ScreenshotActionBar((Context) this.first, (NavigationActions) this.second, (K4.a_2) this.third, composer, flags2);
                return w4.q_2.a;
        }
    }
}
