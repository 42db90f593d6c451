/*
 * Re-invokes one full-screen function, picked by kind, with the stored NavigationActions and the
 * given composer: kind 0 DianjiStudyScreen, 1 AboutScreen, 2 DHubScreen, 3 DiscoverScreen, 4
 * FeedbackScreen. Each branch passes flags with bit 0 set, through I4.a_2.x, as the changed bits.
 * The second call argument is only unboxed, so a null there throws before any screen runs. Every
 * call returns w4.q_2.a.
 */
package com.telriza.app.dianji;

import com.telriza.app.ui2.AboutScreensKt;
import com.telriza.app.ui2.FeedbackScreensKt;
import com.telriza.app.ui2.HomeScreens;
import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensDiscoverKt;

public final class DianjiDispatchAction implements K4.p_2 {
    public final int kind;
    public final com.telriza.app.ui2.NavigationActions host;
    public final int flags;

    public DianjiDispatchAction(
            int flags, int kind, com.telriza.app.ui2.NavigationActions navigationActions) {
        this.kind = kind;
        this.host = navigationActions;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                int changedBits = I4.a_2.x(flags | 1);
                DianjiStudyScreensKt.DianjiStudyScreen(host, composer, changedBits);
                return w4.q_2.a;
            }
            case 1: {
                int changedBits = I4.a_2.x(flags | 1);
                AboutScreensKt.AboutScreen(host, composer, changedBits);
                return w4.q_2.a;
            }
            case 2: {
                int changedBits = I4.a_2.x(flags | 1);
                V4ScreensDHubKt.DHubScreen(host, composer, changedBits);
                return w4.q_2.a;
            }
            case 3: {
                int changedBits = I4.a_2.x(flags | 1);
                V4ScreensDiscoverKt.DiscoverScreen(host, composer, changedBits);
                return w4.q_2.a;
            }
            case 4: {
                int changedBits = I4.a_2.x(flags | 1);
                FeedbackScreensKt.FeedbackScreen(host, composer, changedBits);
                return w4.q_2.a;
            }
            // Kind 5 and any unknown kind, negative ones included, land here and show HomeScreen.
            default: {
                int changedBits = I4.a_2.x(flags | 1);
                HomeScreens.HomeScreen(host, composer, changedBits);
                return w4.q_2.a;
            }
        }
    }
}
