/*
 * Maps a fixed mode number to one step on NavigationActions: requesting login, pushing a page,
 * popping, logging out, or resetting survey state. Modes 1 and 5 depend on isLoggedIn.
 */
package com.telriza.app.ui2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionSwitchAction implements Function0 {
    public final int mode;
    public final NavigationActions actions;

    public ActionSwitchAction(NavigationActions navigationActions, int i) {
        this.mode = i;
        this.actions = navigationActions;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.actions.getRequestLogin().c();
                break;
            // Mode 1 opens LIQI_CASES only when logged in; otherwise it falls back to the login
            // request.
            case 1:
                NavigationActions navigationActions = this.actions;
                if (navigationActions.isLoggedIn()) {
                    navigationActions.getPush().b(AppPage.LIQI_CASES);
                    break;
                } else {
                    navigationActions.getRequestLogin().c();
                    break;
                }
            case 2:
                this.actions.getPush().b(AppPage.MEMBER_CENTER);
                break;
            case 3:
                this.actions.getPush().b(AppPage.E1_HISTORY);
                break;
            case 4:
                this.actions.getPop().c();
                break;
            // Mode 5 acts as a toggle: it logs out when logged in and requests login when not.
            case 5:
                NavigationActions navigationActions2 = this.actions;
                (navigationActions2.isLoggedIn() ? navigationActions2.getLogout() : navigationActions2.getRequestLogin()).c();
                break;
            case 6:
                this.actions.getPush().b(AppPage.QN_GATE);
                break;
            case 7:
                RouteGeometry.resetSurveyState(this.actions);
                break;
            case 8:
                // startSurvey runs before SURVEY_IMPORT is pushed, so it has finished by the time
                // the page is added.
                PendingRequestStore.startSurvey();
                this.actions.getPush().b(AppPage.SURVEY_IMPORT);
                break;
            // Any mode outside 0 to 8 pops, the same as mode 4.
            default:
                this.actions.getPop().c();
                break;
        }
        return Unit.INSTANCE;
    }
}
