/*
 * Maps a kind number to a single navigation step on the captured NavController: either pushing a
 * fixed AppPage or popping. No branch touches other state or checks login, and c always returns
 * w4.q_2.a. Kinds 2, 3, 4, 7 and 10 pop, as does every value above 12 or below 0. The other kinds
 * push pages such as DIST_WITHDRAW, SHOP_ADDRESS_LIST, PROJ_MAP, MEMBER_CENTER, TUTORIAL_LIST,
 * ONBOARD, LIQI_QUERY_HOME and ABOUT.
 */
package com.telriza.app.dist;

import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavController;

public final class HostNavigationActionB implements K4.a_2 {

    public final int kind;
    /**
     * Must be non-null, since every branch calls into it.
     */
    public final NavController nav;


    public HostNavigationActionB(NavController nav, int kind) {
        this.kind = kind;
        this.nav = nav;
    }

    @Override
    public final Object c() {
        Object unit = w4.q_2.a;
        NavController host = this.nav;
        switch (kind) {
            case 0:
                host.getPush().b(AppPage.DIST_WITHDRAW);
                return unit;
            case 1:
                host.getPush().b(AppPage.SHOP_ADDRESS_LIST);
                return unit;
            case 2:
                host.getPop().c();
                return unit;
            case 3:
                host.getPop().c();
                return unit;
            case 4:
                host.getPop().c();
                return unit;
            case 5:
                host.getPush().b(AppPage.PROJ_MAP);
                return unit;
            case 6:
                host.getPush().b(AppPage.MEMBER_CENTER);
                return unit;
            case 7:
                host.getPop().c();
                return unit;
            case 8:
                host.getPush().b(AppPage.TUTORIAL_LIST);
                return unit;
            case 9:
                host.getPush().b(AppPage.ONBOARD);
                return unit;
            case 10:
                host.getPop().c();
                return unit;
            case 11:
                host.getPush().b(AppPage.LIQI_QUERY_HOME);
                return unit;
            case 12:
                host.getPush().b(AppPage.ABOUT);
                return unit;
            default:
                host.getPop().c();
        }

        return unit;
    }
}
