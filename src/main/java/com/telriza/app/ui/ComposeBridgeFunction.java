/*
 * Holds the arguments for one of two rendering calls and replays them when i is invoked with a
 * t0.k_2. The constructor taking a LuopanRecord sets kind 1, which leads to renderRoomCard. The
 * constructor starting with a boolean sets kind 0, which leads to D0.k_2.b. Because the fields are
 * shared, device and onThird hold Strings for kind 0 but a LuopanRecord and a K4.a_2 for kind 1.
 */
package com.telriza.app.ui;

import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class ComposeBridgeFunction implements K4.p_2 {
    public final int kind;
    public final Object device;
    public final String title;
    public final boolean flag;
    public final K4.a_2 onFirst;
    public final K4.a_2 onSecond;
    public final Object onThird;
    public final int changed;

    /**
     * The argument order differs from the other constructor: flag comes third here.
     */
    public ComposeBridgeFunction(LuopanRecord device, String title, boolean flag, K4.a_2 onFirst, K4.a_2 onSecond, K4.a_2 onThird, int changed) {
        this.kind = 1;
        this.device = device;
        this.title = title;
        this.flag = flag;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.changed = changed;
    }

    public ComposeBridgeFunction(boolean flag, String title, String device, String onThird, K4.a_2 onFirst, K4.a_2 onSecond, int changed) {
        this.kind = 0;
        this.flag = flag;
        this.title = title;
        this.device = device;
        this.onThird = onThird;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        switch (this.kind) {
            case 0:
                ((Integer) changedArg).intValue();
                // changed | 1 sets the lowest bit before the value passes through I4.a_2.x; for
                // example, changed 6 becomes 7.
                D0.k_2.b(this.flag, this.title, (String) this.device, (String) this.onThird, this.onFirst, this.onSecond, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
            default:
                ((Integer) changedArg).intValue();
                LuopanRecord device = (LuopanRecord) this.device;
                String title = this.title;
                K4.a_2 onThird = (K4.a_2) this.onThird;
                V4ScreensDHubKt.renderRoomCard(device, title, this.flag, this.onFirst, this.onSecond, onThird, composer, I4.a_2.x(this.changed | 1));
                return w4.q_2.a;
        }
    }
}
