/*
 * Runs one navigation step chosen by id: ids 0, 1 and 3 each push a fixed AppPage, and id 2 pops.
 */
package com.telriza.app.ui2;

public final class NavigateAction implements K4.a_2 {

    public final int id;
    public final NavigationActions type;

    public NavigateAction(NavigationActions type, int id) {
        this.id = id;
        this.type = type;
    }

    @Override
    public final Object c() {
        switch (id) {
            case 0:
                type.getPush().b(AppPage.D_RESULTB);
                break;
            case 1:
                type.getPush().b(AppPage.DIANJI_CHANNEL);
                break;
            case 2:
                type.getPop().c();
                break;
            case 3:
                type.getPush().b(AppPage.SURVEY_SHARES);
                break;
            // Any id outside 0 to 3, including a negative one, requests login instead of failing.
            default:
                type.getRequestLogin().c();
                break;
        }
        return w4.q_2.a;
    }
}
