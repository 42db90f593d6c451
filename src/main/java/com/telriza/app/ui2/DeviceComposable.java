/*
 * Captures a BuildingDto, a boolean, two K4.a_2 callbacks and a changed mask. On i it passes them,
 * in that order, to V4ScreensDHubKt.BuildingPanel, which is the same call KeyedComposable makes
 * for kind 0.
 */
package com.telriza.app.ui2;

import com.telriza.app.luopanapi.BuildingDto;

public final class DeviceComposable implements K4.p_2 {
    public final BuildingDto $record;
    public final boolean $connected;
    public final K4.a_2 $onConnect;
    public final K4.a_2 $onForget;
    public final int $changed;

    public DeviceComposable(BuildingDto record, boolean connected, K4.a_2 onConnect, K4.a_2 onForget, int changed) {
        this.$record = record;
        this.$connected = connected;
        this.$onConnect = onConnect;
        this.$onForget = onForget;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // The mask gets its low bit set before going through I4.a_2.x; for example, 2 becomes 3.
        int flags = this.$changed | 1;
        V4ScreensDHubKt.BuildingPanel(this.$record, this.$connected, this.$onConnect, this.$onForget, composer, I4.a_2.x(flags));
        return w4.q_2.a;
    }
}
