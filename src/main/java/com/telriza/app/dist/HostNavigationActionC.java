/*
 * Runs one navigation step picked by kind on a stored NavController: push a fixed AppPage, pop, or
 * run the getRequestLogin action. Kind 6 also writes form state before pushing D_ADDPARAM. Kinds
 * 8, 9 and 12 pop, as does any value above 12 or below 0, and kinds 3 and 5 call getRequestLogin.
 * c returns w4.q_2.a in every branch.
 */
package com.telriza.app.dist;

import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.FormStateHolder;
import com.telriza.app.ui2.NavController;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class HostNavigationActionC implements K4.a_2 {

    public final int kind;
    public final NavController nav;


    public HostNavigationActionC(NavController nav, int kind) {
        this.kind = kind;
        this.nav = nav;
    }

    @Override
    public final Object c() {
        Object unit = w4.q_2.a;
        NavController host = this.nav;
        switch (kind) {
            case 0:
                host.getPush().b(AppPage.DIST_INVITE);
                return unit;
            case 1:
                host.getPush().b(AppPage.SHOP_SEARCH);
                return unit;
            case 2:
                host.getPush().b(AppPage.D3_RESULT);
                return unit;
            case 3:
                host.getRequestLogin().c();
                return unit;
            case 4:
                host.getPush().b(AppPage.RTK_CONNECT);
                return unit;
            case 5:
                host.getRequestLogin().c();
                return unit;
            case 6:
                // The add type is derived from the current xiang label: flattenSittingNames is
                // called on it and x4.s_2.e0 picks one entry, which is cast to String. This
                // happens before the direct-save flag is set and D_ADDPARAM is pushed.
                FormStateHolder.setAddType((String) x4.s_2.e0(V4ScreensDHubKt.flattenSittingNames(FormStateHolder.getXiangLabel())));
                FormStateHolder.setFangDirectSave(true);
                host.getPush().b(AppPage.D_ADDPARAM);
                return unit;
            case 7:
                host.getPush().b(AppPage.NEW_PROJ_MEASURE);
                return unit;
            case 8:
                host.getPop().c();
                return unit;
            case 9:
                host.getPop().c();
                return unit;
            case 10:
                host.getPush().b(AppPage.TIANXI_MAIN);
                return unit;
            case 11:
                host.getPush().b(AppPage.LUOPAN_DIAL);
                return unit;
            case 12:
                host.getPop().c();
                return unit;
            default:
                host.getPop().c();
        }

        return unit;
    }
}
