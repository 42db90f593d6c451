/*
 * Maps an integer action code to one navigation step on NavActions: either pushing a fixed PageId
 * or popping the current page. Codes 1, 3, 5, 6 and 9 all pop. Codes 0, 2, 4, 7 and 8 push
 * B3_RESULT, RTK_CONNECT, HELP_CENTER, F3_CENTER and CUSTOMER_SERVICE respectively.
 */
package com.telriza.app.screens;

public final class NavActionHandler implements I4.a_2 {
    public final int action;
    public final NavActions navigator;


    public NavActionHandler(NavActions navigator, int i) {
        this.action = i;
        this.navigator = navigator;
    }

    @Override
    public final Object a() {
        switch (this.action) {
            case 0:
                this.navigator.getPush().b(PageId.B3_RESULT);
                return u4.q_2.a;
            case 1:
                this.navigator.getPop().a();
                return u4.q_2.a;
            case 2:
                this.navigator.getPush().b(PageId.RTK_CONNECT);
                return u4.q_2.a;
            case 3:
                this.navigator.getPop().a();
                return u4.q_2.a;
            case 4:
                this.navigator.getPush().b(PageId.HELP_CENTER);
                return u4.q_2.a;
            case 5:
                this.navigator.getPop().a();
                return u4.q_2.a;
            case 6:
                this.navigator.getPop().a();
                return u4.q_2.a;
            case 7:
                this.navigator.getPush().b(PageId.F3_CENTER);
                return u4.q_2.a;
            case 8:
                this.navigator.getPush().b(PageId.CUSTOMER_SERVICE);
                return u4.q_2.a;
            case 9:
                this.navigator.getPop().a();
                return u4.q_2.a;
            // Any code outside 0–9, negatives included, pushes RTK_SURVEYS and then calls
            // restartSurvey. The push happens first, so restartSurvey runs after that page has
            // already been requested.
            default:
                NavActions navigator = this.navigator;
                navigator.getPush().b(PageId.RTK_SURVEYS);
                SurveyScreensKt.restartSurvey(navigator);
                return u4.q_2.a;
        }
    }
}
