/*
 * Recomposition callback that draws one of seven screens, each taking the same NavigationActions
 * and flags; kind chooses the screen, and any kind without its own case falls to ArchiveScreen.
 */
package com.telriza.app.dist;

import com.telriza.app.help.HelpImageViewerKt;
import com.telriza.app.openvideo.OpenVideoScreensKt;
import com.telriza.app.shop.PaymentScreens;
import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.AzimuthScreenPanels;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.V4ScreensDHubKt;

/**
 * Recomposition entry for one of several navigation-driven screens; kind selects which.
 */
public final class DistRouteContent implements K4.p_2 {
    public final int kind;
    public final NavigationActions $state;
    public final int $this_InputField;

    /**
     * Argument order is flags first, then kind, then navigation, so new DistRouteContent(0, 3,
     * nav) gets PaymentScreen with flags 0.
     */
    public DistRouteContent(int i2, int i3, NavigationActions navigationActions) {
        this.kind = i3;
        this.$state = navigationActions;
        this.$this_InputField = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        w4.q_2 unitA;
        int ok = kind;
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        NavigationActions navigationActions = $state;
        // Kinds map to screens as 0 DistWithdrawScreen, 1 HelpImageViewer, 2 OpenVideoScreen, 3
        // PaymentScreen, 4 AzimuthScreen and 5 DHubScreen. Any unmatched kind, negative ones
        // included, goes to ArchiveScreen, so a new screen needs its own case.
        switch (ok) {
            case 0:
                // Every branch sets bit 0 of the stored flags before I4.a_2.x, e.g. flags 2
                // becomes 3; the incoming int argument is not forwarded.
                int iX = I4.a_2.x(this.$this_InputField | 1);
                DistWithdrawKt.DistWithdrawScreen(navigationActions, composer, iX);
                unitA = w4.q_2.a;
                break;
            case 1:
                int iX2 = I4.a_2.x(this.$this_InputField | 1);
                HelpImageViewerKt.HelpImageViewer(navigationActions, composer, iX2);
                unitA = w4.q_2.a;
                break;
            case 2:
                int iX3 = I4.a_2.x(this.$this_InputField | 1);
                OpenVideoScreensKt.OpenVideoScreen(navigationActions, composer, iX3);
                unitA = w4.q_2.a;
                break;
            case 3:
                int iX4 = I4.a_2.x(this.$this_InputField | 1);
                PaymentScreens.PaymentScreen(navigationActions, composer, iX4);
                unitA = w4.q_2.a;
                break;
            case 4:
                int iX5 = I4.a_2.x(this.$this_InputField | 1);
                AzimuthScreenPanels.AzimuthScreen(navigationActions, composer, iX5);
                unitA = w4.q_2.a;
                break;
            case 5:
                int iX6 = I4.a_2.x(this.$this_InputField | 1);
                V4ScreensDHubKt.DHubScreen(navigationActions, composer, iX6);
                unitA = w4.q_2.a;
                break;
            default:
                int iX7 = I4.a_2.x(this.$this_InputField | 1);
                ArchiveScreens.ArchiveScreen(navigationActions, composer, iX7);
                unitA = w4.q_2.a;
                break;
        }
        return unitA;
    }
}
