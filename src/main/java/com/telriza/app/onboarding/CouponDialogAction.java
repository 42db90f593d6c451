/*
 * Button handlers sharing a navigator and a Boolean state. Kinds 0 and 1 set the state to false
 * and switch to the tab index given by indexOfMineTab. Any other kind hands both the navigator and
 * the state to UserMenuContent.dismissMenuAndNavigate with MY_COUPONS.
 */
package com.telriza.app.onboarding;

import com.telriza.app.shop.UserMenuContent;
import com.telriza.app.ui2.AppNavigationKt;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;

import t0.p0_2;

public final class CouponDialogAction implements K4.a_2 {
    public final int kind;
    public final NavigationActions navigator;
    public final p0_2 loadingState;

    public CouponDialogAction(NavigationActions navigator, p0_2 loadingState, int kind) {
        this.kind = kind;
        this.navigator = navigator;
        this.loadingState = loadingState;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.loadingState.setValue(Boolean.FALSE);
                OnboardingStore.INSTANCE.getClass();
                // Only kind 0 resets OnboardingStore's pending-reward flag; kind 1 leaves it as it
                // was.
                OnboardingStore.setPendingReward(false);
                this.navigator.getGoTab().b(AppNavigationKt.indexOfMineTab());
                return w4.q_2.a;
            case 1:
                this.loadingState.setValue(Boolean.FALSE);
                this.navigator.getGoTab().b(AppNavigationKt.indexOfMineTab());
                return w4.q_2.a;
            default:
                NavigationActions navigationActions = this.navigator;
                AppPage appPage = AppPage.MY_COUPONS;
                UserMenuContent.dismissMenuAndNavigate(navigationActions, this.loadingState, appPage);
                return w4.q_2.a;
        }
    }
}
