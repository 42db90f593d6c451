/*
 * Runs one of two navigation actions when c() is called. Mode 0 passes the NavigationActions, the
 * state and the order list page to UserMenuContent.dismissMenuAndNavigate. Any other mode checks
 * login first. A user who is not logged in triggers getRequestLogin().c(), and only a logged-in
 * user gets PurchaseOption.ADD written into the state.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;

public final class OrderListAction implements K4.a_2 {
    public final int mode;
    public final NavigationActions account;
    public final t0.p0_2 state;

    public OrderListAction(NavigationActions navigationActions, t0.p0_2 mutableState, int i) {
        this.mode = i;
        this.account = navigationActions;
        this.state = mutableState;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0:
                AppPage appPage = AppPage.SHOP_ORDER_LIST;
                UserMenuContent.dismissMenuAndNavigate(this.account, this.state, appPage);
                return w4.q_2.a;
            default:
                PurchaseOption purchaseOption = PurchaseOption.ADD;
                NavigationActions navigationActions = this.account;
                if (!navigationActions.isLoggedIn()) {
                    navigationActions.getRequestLogin().c();
                } else {
                    this.state.setValue(purchaseOption);
                }
                return w4.q_2.a;
        }
    }
}
