/*
 * Performs one navigation step on the stored NavigationActions, picked by kind: pushing a fixed
 * page, popping, or requesting login. Kinds 4, 5, 6 and 8, and every kind above 11 or below 0, all
 * pop; kinds 2 and 3 both request login. Every call returns w4.q_2.a.
 */
package com.telriza.app.dianji;

public final class DianjiNavAction implements K4.a_2 {
    public final int kind;
    public final com.telriza.app.ui2.NavigationActions host;

    public DianjiNavAction(com.telriza.app.ui2.NavigationActions navigationActions, int kind) {
        this.kind = kind;
        this.host = navigationActions;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.host.getPush().b(com.telriza.app.ui2.AppPage.DIANJI_CHANNEL);
                return w4.q_2.a;
            case 1:
                this.host.getPush().b(com.telriza.app.ui2.AppPage.B3_RESULT);
                return w4.q_2.a;
            case 2:
                this.host.getRequestLogin().c();
                return w4.q_2.a;
            case 3:
                this.host.getRequestLogin().c();
                return w4.q_2.a;
            case 4:
                this.host.getPop().c();
                return w4.q_2.a;
            case 5:
                this.host.getPop().c();
                return w4.q_2.a;
            case 6:
                this.host.getPop().c();
                return w4.q_2.a;
            case 7:
                this.host.getPush().b(com.telriza.app.ui2.AppPage.HELP_CENTER);
                return w4.q_2.a;
            case 8:
                this.host.getPop().c();
                return w4.q_2.a;
            case 9:
                this.host.getPush().b(com.telriza.app.ui2.AppPage.D2_IMPORT);
                return w4.q_2.a;
            case 10:
                // Member center requires login
                if (this.host.isLoggedIn()) {
                    this.host.getPush().b(com.telriza.app.ui2.AppPage.MEMBER_CENTER);
                } else {
                    this.host.getRequestLogin().c();
                }
                return w4.q_2.a;
            case 11:
                // The source is set before the push, so it is already in place when the save page
                // is added.
                com.telriza.app.luopanapi.MeasureStateHolder.setSource("survey");
                this.host.getPush().b(com.telriza.app.ui2.AppPage.SURVEY_SAVE);
                return w4.q_2.a;
            default:
                this.host.getPop().c();
                return w4.q_2.a;
        }
    }
}
