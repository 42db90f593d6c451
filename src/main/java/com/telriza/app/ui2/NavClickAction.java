/*
 * Runs one fixed navigation step chosen by actionId when invoked: pushing a page, popping the
 * current one, or requesting login.
 */
package com.telriza.app.ui2;

public final class NavClickAction implements K4.a_2 {

    /**
     * Ids 0, 3 and 4 all push RTK_CONNECT and ids 5 and 7 both pop, so different ids can behave
     * identically.
     */
    public final int actionId;

    public final NavController nav;

    @Override
    public final Object c() {
                switch (this.actionId) {
            case 0:
                this.nav.getPush().b(AppPage.RTK_CONNECT);
                return w4.q_2.a;
            case 1:
                this.nav.getRequestLogin().c();
                return w4.q_2.a;
            case 2:
                this.nav.getPush().b(AppPage.C4_ARRIVE);
                return w4.q_2.a;
            case 3:
                this.nav.getPush().b(AppPage.RTK_CONNECT);
                return w4.q_2.a;
            case 4:
                this.nav.getPush().b(AppPage.RTK_CONNECT);
                return w4.q_2.a;
            case 5:
                this.nav.getPop().c();
                return w4.q_2.a;
            case 6:
                this.nav.getPush().b(AppPage.MEMBER_CENTER);
                return w4.q_2.a;
            case 7:
                this.nav.getPop().c();
                return w4.q_2.a;
            case 8:
                this.nav.getPush().b(AppPage.HELP_CENTER);
                return w4.q_2.a;
            case 9:
                this.nav.getPush().b(AppPage.D2_IMPORT);
                return w4.q_2.a;
            // Any id outside 0 to 9, including negatives, lands here; for example actionId 12
            // pushes F3_CENTER.
            default:
                this.nav.getPush().b(AppPage.F3_CENTER);
                return w4.q_2.a;
        }
    }

    /**
     * Takes the navigator first and the id second, the reverse of the field order.
     */
    public NavClickAction(NavController nav, int i) {
        this.actionId = i;
        this.nav = nav;
    }
}
