/*
 * Replays DayDetailPanels.showDayDetail with the stored RikeDto, enabled flag and dismiss action.
 * It passes the t0.k_2 from the first argument of i and changedFlags with bit 0 set. The second
 * argument is only checked to be an Integer.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.RikeDto;

public final class ModeDialogLambda implements K4.p_2 {
    public final RikeDto config;

    public final boolean enabled;

    public final K4.a_2 onDismiss;

    public final int changedFlags;

    public ModeDialogLambda(RikeDto config, boolean enabled, K4.a_2 onDismiss, int changedFlags) {
        this.config = config;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object composerArg, Object flags) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) flags).intValue();
        // For example, changedFlags 0 becomes 1 here.
        int changed = I4.a_2.x(changedFlags | 1);
        DayDetailPanels.showDayDetail(config, enabled, onDismiss, composer, changed);
        return w4.q_2.a;
    }
}
