/*
 * Holds three K4.a_2 callbacks and a changed mask. When i is called, it passes them unchanged and
 * in order to LijiScreenKt.SaveSection for kind 0, or to DestinyScreensKt.ConfirmDialog for any
 * other kind.
 */
package com.telriza.app.ui2;

public final class TripleKeyedComposable implements K4.p_2 {
    // Selects which composable is invoked.
    public final int kind;
    public final K4.a_2 first;
    public final K4.a_2 second;
    public final K4.a_2 third;
    public final int changed;

    public TripleKeyedComposable(K4.a_2 first, K4.a_2 second, K4.a_2 third, int i, int i2) {
        this.kind = i2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (kind) {
            case 0:
                // As in the other deferred calls here, the mask gets its low bit set first, so a
                // changed value of 0 is sent as I4.a_2.x(1).
                int flags = I4.a_2.x(this.changed | 1);
                LijiScreenKt.SaveSection(this.first, this.second, this.third, composer, flags);
                return w4.q_2.a;
            default:
                int flags2 = I4.a_2.x(this.changed | 1);
                DestinyScreensKt.ConfirmDialog(this.first, this.second, this.third, composer, flags2);
                return w4.q_2.a;
        }
    }
}
