/*
 * Defers a whole-screen call whose only input is a NavController. The constructor captures the
 * controller, a kind and the changed flags; i selects the screen, passes it the controller and the
 * composer object, and returns w4.q_2.a. Kinds 0 to 4 map to DistEarningsScreen,
 * OnboardingRewardGate, OrderDetailScreen, axisMeasureScreen and entryRecordBar, and any other
 * value calls DestinyScreensKt.QushuiDoubleScreen.
 */
package com.telriza.app.dist;

import com.telriza.app.onboarding.OnboardingHubScreenKt;
import com.telriza.app.shop.OrderDetailScreenKt;
import com.telriza.app.ui2.AzimuthScreenPanels;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.NavController;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class HostDispatcher implements K4.p_2 {

    public final int kind;
    /**
     * Passed to every screen as it is with no cast, so the kind alone decides which screen runs.
     */
    public final NavController nav;
    public final int changed;


    public HostDispatcher(int changed, int kind, NavController nav) {
        this.kind = kind;
        this.nav = nav;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composer, Object changedArg) {
        Object unit = w4.q_2.a;
        int flags = this.changed;
        NavController host = this.nav;
        switch (kind) {
            case 0:
                ((Integer) changedArg).intValue();
                // Bit 0 is forced on; for example, a stored 0 becomes 1 before I4.a_2.x.
                flags = I4.a_2.x(flags | 1);
                DistScreensKt.DistEarningsScreen(host, (t0.k_2) composer, flags);
                break;
            case 1:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                OnboardingHubScreenKt.OnboardingRewardGate(host, (t0.k_2) composer, flags);
                break;
            case 2:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                OrderDetailScreenKt.OrderDetailScreen(host, (t0.k_2) composer, flags);
                break;
            case 3:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                AzimuthScreenPanels.axisMeasureScreen(host, (t0.k_2) composer, flags);
                break;
            case 4:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                V4ScreensDHubKt.entryRecordBar(host, (t0.k_2) composer, flags);
                break;
            default:
                ((Integer) changedArg).intValue();
                flags = I4.a_2.x(flags | 1);
                DestinyScreensKt.QushuiDoubleScreen(host, (t0.k_2) composer, flags);
        }

        return unit;
    }
}
