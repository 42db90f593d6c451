/*
 * Runs one navigation step on a NavActions instance when a is invoked, with variant choosing the
 * step. A step either navigates to a fixed Route through getOnNavigate, goes back through
 * getOnBack, or closes through getOnClose. Variant 4 also records a feature name in ApiSession
 * before it navigates.
 */
package com.telriza.app.shop;

import I4.a_2;
import com.telriza.app.luopanapi.ApiSession;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.Route;
import u4.q_2;

public final class NavigationAction implements a_2 {
    /**
     * 1, 6, 7, 8 and any value above 13 or below 0 go back; 3 and 5 close; 0, 2, 4 and 9 to 13
     * navigate to a route.
     */
    public final int variant;
    public final NavActions navigator;

    public NavigationAction(NavActions navigator, int variant) {
        this.variant = variant;
        this.navigator = navigator;
    }

    @Override
    public final Object a() {
        switch (this.variant) {
            case 0:
                this.navigator.getOnNavigate().b(Route.SHOP_SEARCH);
                break;
            case 1:
                this.navigator.getOnBack().a();
                break;
            case 2:
                this.navigator.getOnNavigate().b(Route.RTK_CONNECT);
                break;
            case 3:
                this.navigator.getOnClose().a();
                break;
            case 4:
                // The feature is set first, so it is already in place by the time onNavigate is
                // called for C5_SAVE.
                ApiSession.setFeature("azstake");
                this.navigator.getOnNavigate().b(Route.C5_SAVE);
                break;
            case 5:
                this.navigator.getOnClose().a();
                break;
            case 6:
                this.navigator.getOnBack().a();
                break;
            case 7:
                this.navigator.getOnBack().a();
                break;
            case 8:
                this.navigator.getOnBack().a();
                break;
            case 9:
                this.navigator.getOnNavigate().b(Route.GOODS_LIST);
                break;
            case 10:
                this.navigator.getOnNavigate().b(Route.LU_RULER);
                break;
            case 11:
                this.navigator.getOnNavigate().b(Route.D2_IMPORT);
                break;
            case 12:
                this.navigator.getOnNavigate().b(Route.MEMBER_CENTER);
                break;
            case 13:
                this.navigator.getOnNavigate().b(Route.SURVEY_SHARES);
                break;
            default:
                this.navigator.getOnBack().a();
                break;
        }
        return q_2.a;
    }
}
