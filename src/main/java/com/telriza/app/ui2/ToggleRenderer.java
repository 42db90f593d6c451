/*
 * Forwards a text, an enabled flag and two callbacks to AddBuildingDialogKt.cancelConfirmButtons,
 * with the stored flag word's low bit set.
 */
package com.telriza.app.ui2;

public final class ToggleRenderer implements K4.p_2 {
    public final boolean enabled;
    public final int flags;
    public final K4.a_2 onPrimary;
    public final K4.a_2 onSecondary;
    public final String text;

    public ToggleRenderer(String text2, boolean enabled2, K4.a_2 onPrimary2, K4.a_2 onSecondary2, int flags2) {
        this.text = text2;
        this.enabled = enabled2;
        this.onPrimary = onPrimary2;
        this.onSecondary = onSecondary2;
        this.flags = flags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).getClass();
        AddBuildingDialogKt.cancelConfirmButtons(this.text, this.enabled, this.onPrimary, this.onSecondary, composer, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
