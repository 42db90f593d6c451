/*
 * Runs one of eleven navigation steps against the shared NavigationActions, chosen by kind:
 * pushing an AppPage, popping the current page, or running the login request callback.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;

public final class ShopNavigationAction implements K4.a_2 {
    public final int kind;
    public final NavigationActions $navigator;

    public ShopNavigationAction(NavigationActions navigator, int kind) {
        this.kind = kind;
        this.$navigator = navigator;
    }

    @Override
    public final Object c() {
        // Kinds 1, 5 and 6 all pop, and kinds 3 and 8 both push MEMBER_CENTER. Any kind above 9 or
        // below 0 falls to the default and pushes CUSTOMER_SERVICE.
        switch (this.kind) {
            case 0:
                // Kind 0 gates the cart. When isLoggedIn is true, SHOP_CART is pushed; otherwise
                // the getRequestLogin callback runs and nothing is pushed.
                if (this.$navigator.isLoggedIn()) {
                    this.$navigator.getPush().b(AppPage.SHOP_CART);
                } else {
                    this.$navigator.getRequestLogin().c();
                }
                return w4.q_2.a;
            case 1:
                this.$navigator.getPop().c();
                return w4.q_2.a;
            case 2:
                // The source value is stored on MeasureStateHolder before C5_SAVE is pushed, so it
                // is already set when the push call runs.
                com.telriza.app.luopanapi.MeasureStateHolder.setSource("azstake");
                this.$navigator.getPush().b(AppPage.C5_SAVE);
                return w4.q_2.a;
            case 3:
                this.$navigator.getPush().b(AppPage.MEMBER_CENTER);
                return w4.q_2.a;
            case 4:
                this.$navigator.getPush().b(AppPage.NEW_PROJ_MEASURE);
                return w4.q_2.a;
            case 5:
                this.$navigator.getPop().c();
                return w4.q_2.a;
            case 6:
                this.$navigator.getPop().c();
                return w4.q_2.a;
            case 7:
                this.$navigator.getPush().b(AppPage.QN_GATE);
                return w4.q_2.a;
            case 8:
                this.$navigator.getPush().b(AppPage.MEMBER_CENTER);
                return w4.q_2.a;
            case 9:
                this.$navigator.getPush().b(AppPage.MY_COUPONS);
                return w4.q_2.a;
            default:
                this.$navigator.getPush().b(AppPage.CUSTOMER_SERVICE);
                return w4.q_2.a;
        }
    }
}
