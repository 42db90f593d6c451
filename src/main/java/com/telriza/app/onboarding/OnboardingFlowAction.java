/*
 * Composable callback that redraws one of two screens with its captured route and navigator. Kind
 * 0 draws OnboardingGuide and any other kind draws AppNavigationKt.RouteContent.
 */
package com.telriza.app.onboarding;

import com.telriza.app.ui2.AppNavigationKt;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;

public final class OnboardingFlowAction implements K4.p_2 {
    public final int kind;
    public final AppPage route;
    public final NavigationActions navigator;
    public final int changed;

    public OnboardingFlowAction(AppPage route, NavigationActions navigator, int changed, int kind) {
        this.kind = kind;
        this.route = route;
        this.navigator = navigator;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        int kind = this.kind;
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Sets bit 0 of the captured flags before I4.a_2.x derives the value handed to the
                // screen, so 6 becomes 7 and 7 stays 7.
                int guideFlags = this.changed | 1;
                AppPage appPage = this.route;
                NavigationActions navigationActions = this.navigator;
                int updatedGuideFlags = I4.a_2.x(guideFlags);
                OnboardingGuideKt.OnboardingGuide(appPage, navigationActions, composer, updatedGuideFlags);
                return w4.q_2.a;
            default:
                // Same flag handling as kind 0; only the callee differs. Both branches must keep
                // the argument order route, navigator, composer, flags.
                int routeFlags = this.changed | 1;
                AppPage routePage = this.route;
                NavigationActions routeNavigator = this.navigator;
                int updatedRouteFlags = I4.a_2.x(routeFlags);
                AppNavigationKt.RouteContent(routePage, routeNavigator, composer, updatedRouteFlags);
                return w4.q_2.a;
        }
    }
}
