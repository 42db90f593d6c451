/*
 * Draws one screen chosen by kind, handing it the shared NavigationActions, the composer and a
 * value built from flags. Kinds 0 to 6 map to fixed screens such as the help center, address list
 * or feedback form, and every other kind falls back to the project page. Each call returns
 * w4.q_2.a.
 */
package com.telriza.app.help;

import com.telriza.app.shop.AddressScreensKt;
import com.telriza.app.ui2.FeedbackScreensKt;
import com.telriza.app.ui2.HomeScreens;
import com.telriza.app.ui2.NavigationActions;
import com.telriza.app.ui2.ProjectScreenComponents;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensDiscoverKt;

public final class HelpContentLambda implements K4.p_2 {
    public final int kind;
    public final NavigationActions navigator;
    public final int flags;

    /**
     * The constructor takes flags before kind, unlike the field order, so swapping the first two
     * int arguments silently draws a different screen.
     */
    public HelpContentLambda(int flags, int kind, NavigationActions navigator) {
        this.kind = kind;
        this.navigator = navigator;
        this.flags = flags;
    }

    /**
     * The first argument must be a t0.k_2 and the second an Integer, or a ClassCastException is
     * thrown before anything is drawn.
     */
    @Override
    public final Object i(Object composer, Object changed) {
        int k = this.kind;
        t0.k_2 c = (t0.k_2) composer;
        ((Integer) changed).intValue();
        switch (k) {
            case 0: {
                // Every branch sets the lowest bit of flags and passes the result through
                // I4.a_2.x; for flags 4, that argument is built from 5.
                int resid = I4.a_2.x(flags | 1);
                HelpCenterScreenKt.HelpCenterScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            case 1: {
                int resid = I4.a_2.x(flags | 1);
                AddressScreensKt.AddressListScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            case 2: {
                int resid = I4.a_2.x(flags | 1);
                V4ScreensCKt.projectStakeScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            case 3: {
                int resid = I4.a_2.x(flags | 1);
                V4ScreensDHubKt.LijiSaveBuildingScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            case 4: {
                int resid = I4.a_2.x(flags | 1);
                V4ScreensDiscoverKt.DiscClassics(navigator, c, resid);
                return w4.q_2.a;
            }
            case 5: {
                int resid = I4.a_2.x(flags | 1);
                FeedbackScreensKt.FeedbackNewScreen(navigator, c, resid);
                return w4.q_2.a;
            }
            case 6: {
                int resid = I4.a_2.x(flags | 1);
                HomeScreens.HomeAdBand(navigator, c, resid);
                return w4.q_2.a;
            }
            // Kinds outside 0 to 6, such as 7 or -1, draw the project page screen.
            default: {
                int resid = I4.a_2.x(flags | 1);
                ProjectScreenComponents.ProjectPageScreen(navigator, c, resid);
                return w4.q_2.a;
            }
        }
    }
}
