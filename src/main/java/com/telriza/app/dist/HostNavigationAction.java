/*
 * Turns a kind number into one navigation step on a NavController, run when c is called. Most
 * kinds push an AppPage or pop. Some first write shared state in ShopState, FormStateHolder or
 * TfdmStorage before pushing. Some run the controller's getRequestLogin action when isLoggedIn is
 * false. Every branch returns w4.q_2.a.
 */
package com.telriza.app.dist;

import com.telriza.app.shop.ShopState;
import com.telriza.app.tfdm.TfdmStorage;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.FormStateHolder;
import com.telriza.app.ui2.NavController;

public final class HostNavigationAction implements K4.a_2 {

    public final int kind;
    public final NavController nav;


    public HostNavigationAction(NavController nav, int kind) {
        this.kind = kind;
        this.nav = nav;
    }

    @Override
    public final Object c() {
        Object unit = w4.q_2.a;
        NavController host = this.nav;
        switch (kind) {
            case 0:
                host.getPush().b(AppPage.DIST_RULES);
                return unit;
            case 1:
                // Clears the edit address before the push, so no earlier value stays set when
                // SHOP_ADDRESS_EDIT is pushed.
                ShopState.setEditAddress(null);
                host.getPush().b(AppPage.SHOP_ADDRESS_EDIT);
                return unit;
            case 2:
                // When logged in, this pushes CUSTOMER_SERVICE; otherwise only the login action
                // runs and nothing is pushed.
                if (host.isLoggedIn()) {
                    host.getPush().b(AppPage.CUSTOMER_SERVICE);
                } else {
                    host.getRequestLogin().c();
                }

                return unit;
            case 3:
                host.getPop().c();
                return unit;
            case 4:
                host.getRequestLogin().c();
                return unit;
            case 5:
                host.getPop().c();
                return unit;
            case 6:
                // Both form values are written before the push, so they are already set when
                // D_ADDPARAM is pushed.
                FormStateHolder.setXiangLabel("室内");
                FormStateHolder.setFangDirectSave(true);
                host.getPush().b(AppPage.D_ADDPARAM);
                return unit;
            case 7:
                host.getPush().b(AppPage.D3_VIP);
                return unit;
            case 8:
                host.getPop().c();
                return unit;
            case 9:
                // Called before TFDM_MAIN is pushed, so this storage call has finished first.
                TfdmStorage.ensureReady();
                host.getPush().b(AppPage.TFDM_MAIN);
                return unit;
            case 10:
                host.getPush().b(AppPage.SYSTEM_SETTINGS);
                return unit;
            // Kinds above 10 and negative kinds all run the login action.
            default:
                host.getRequestLogin().c();
        }

        return unit;
    }
}
