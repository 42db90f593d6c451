/*
 * Click handler whose effect depends on kind. router is used for navigation and the login check,
 * and state serves either as a flag or as the holder of the chosen purchase option.
 */
package com.telriza.app.camera;

import com.telriza.app.shop.PurchaseOption;
import com.telriza.app.shop.UserMenuContent;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickAction implements Function0 {
    public final NavigationActions router;
    public final MutableState state;
    public final int kind;
    public ClickAction(NavigationActions router, MutableState state, int kind) {
        this.router = router;
        this.state = state;
        this.kind = kind;
    }

    @Override
        public final Object invoke() {
            switch (this.kind) {
                case 0:
                    // The flag is cleared before navigation, so it is already false when
                    // openPrivacyPolicy runs.
                    CameraCompassScreenKt.setFlag(this.state, false);
                    PrivacyPolicyNavigation.openPrivacyPolicy(this.router);
                    return Unit.INSTANCE;
                case 1:
                    AppPage appPage = AppPage.SHOP_ADDRESS_LIST;
                    UserMenuContent.dismissMenuAndNavigate(this.router, this.state, appPage);
                    return Unit.INSTANCE;
                default:
                    PurchaseOption purchaseOption = PurchaseOption.BUY;
                    // A logged-out user only triggers the login request, and state keeps its
                    // value. BUY is stored only when isLoggedIn returns true.
                    if (!this.router.isLoggedIn()) {
                        this.router.getRequestLogin().c();
                    } else {
                        state.setValue(purchaseOption);
                    }
                    return Unit.INSTANCE;
            }
    }
}
