/*
 * Executes one navigation command chosen by kind against the captured NavController and returns
 * w4.q_2.a. Most kinds push an AppPage. Kinds 5 and 6 pop, 2, 3 and 7 run getRequestLogin, 9 runs
 * getGoLauncher, and any value above 12 or below 0 pushes RTK_SURVEYS. Kind 4 records a source in
 * MeasureStateHolder first, and kind 12 checks isLoggedIn before pushing PROFILE.
 */
package com.telriza.app.dist;

import com.telriza.app.luopanapi.MeasureStateHolder;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavController;

public final class HostNavigationActionD implements K4.a_2 {

    public final int kind;
    public final NavController nav;


    public HostNavigationActionD(NavController nav, int kind) {
        this.kind = kind;
        this.nav = nav;
    }

    @Override
    public final Object c() {
        Object unit = w4.q_2.a;
        NavController host = this.nav;
        switch (kind) {
            case 0:
                host.getPush().b(AppPage.DIST_EARNINGS);
                return unit;
            case 1:
                host.getPush().b(AppPage.DIST_WITHDRAWS);
                return unit;
            case 2:
                host.getRequestLogin().c();
                return unit;
            case 3:
                host.getRequestLogin().c();
                return unit;
            case 4:
                // The source string is written before C5_SAVE is pushed, so it is already set when
                // the push runs.
                MeasureStateHolder.setSource("stake");
                host.getPush().b(AppPage.C5_SAVE);
                return unit;
            case 5:
                host.getPop().c();
                return unit;
            case 6:
                host.getPop().c();
                return unit;
            case 7:
                host.getRequestLogin().c();
                return unit;
            case 8:
                host.getPush().b(AppPage.GOODS_LIST);
                return unit;
            case 9:
                host.getGoLauncher().c();
                return unit;
            case 10:
                host.getPush().b(AppPage.RTK_CONNECT);
                return unit;
            case 11:
                host.getPush().b(AppPage.MEMBER_CENTER);
                return unit;
            case 12:
                // Without a login, the PROFILE push is skipped and only the login request action
                // runs.
                if (host.isLoggedIn()) {
                    host.getPush().b(AppPage.PROFILE);
                } else {
                    host.getRequestLogin().c();
                }

                return unit;
            default:
                host.getPush().b(AppPage.RTK_SURVEYS);
        }

        return unit;
    }
}
