/*
 * Click handler whose effect depends on kind. router is used for navigation and the login check,
 * and state serves either as a flag or as the holder of the chosen purchase option.
 */
package com.telriza.app.camera;

import com.telriza.app.shop.PurchaseOption;
import com.telriza.app.shop.UserMenuContent;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;

public final class ClickAction implements K4.a_2 {
    public final NavigationActions router;
    public final t0.p0_2 state;
    public final int kind;
    public ClickAction(NavigationActions router, t0.p0_2 state, int kind) {
        this.router = router;
        this.state = state;
        this.kind = kind;
    }

    @Override
        public final Object c() {
            switch (this.kind) {
                case 0:
                    // The flag is cleared before navigation, so it is already false when
                    // openPrivacyPolicy runs.
                    CameraCompassScreenKt.setFlag(this.state, false);
                    PrivacyPolicyNavigation.openPrivacyPolicy(this.router);
                    return w4.q_2.a;
                case 1:
                    AppPage appPage = AppPage.SHOP_ADDRESS_LIST;
                    UserMenuContent.dismissMenuAndNavigate(this.router, this.state, appPage);
                    return w4.q_2.a;
                default:
                    PurchaseOption purchaseOption = PurchaseOption.BUY;
                    // A logged-out user only triggers the login request, and state keeps its
                    // value. BUY is stored only when isLoggedIn returns true.
                    if (!this.router.isLoggedIn()) {
                        this.router.getRequestLogin().c();
                    } else {
                        state.setValue(purchaseOption);
                    }
                    return w4.q_2.a;
            }
    }
}
