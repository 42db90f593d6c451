/*
 * Maps a kind number to one navigation step on a NavController when invoked with no arguments.
 * Pushes go through getPush().b with an AppPage and pops go through getPop().c(). Case 7 checks
 * isLoggedIn and then either pushes a page or calls getRequestLogin().c().
 */
package com.telriza.app.dist;

import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavController;
import com.telriza.app.ui2.TargetState;

/** Zero-arg navigation actions: go back, open a page, or ask for login. */
public final class NavigationAction implements K4.a_2 {
    public final NavController navigator;

    /** 1, 4, 5 = open a page; 7 = coupons or login; all others = back */
    public final int caseIndex;

    public NavigationAction(NavController controller, int kind) {
        this.caseIndex = kind;
        this.navigator = controller;
    }

    @Override
    public final Object c() {
        switch (this.caseIndex) {
            case 0:
                this.navigator.getPop().c();
                return w4.q_2.a;
            case 1:
                this.navigator.getPush().b(AppPage.RTK_CONNECT);
                return w4.q_2.a;
            case 2:
                this.navigator.getPop().c();
                return w4.q_2.a;
            case 3:
                this.navigator.getPop().c();
                return w4.q_2.a;
            case 4:
                this.navigator.getPush().b(AppPage.FEEDBACK_NEW);
                return w4.q_2.a;
            case 5:
                // TargetState is reset before LIJI_MAIN is pushed, so the reset always comes
                // first.
                TargetState.INSTANCE.getClass();
                TargetState.reset();
                this.navigator.getPush().b(AppPage.LIJI_MAIN);
                return w4.q_2.a;
            case 6:
                this.navigator.getPop().c();
                return w4.q_2.a;
            case 7:  // coupons when logged in, otherwise login request
                // Login is checked when the action is invoked, not when it was built, so the same
                // instance can take either path over time.
                if (this.navigator.isLoggedIn()) {
                    this.navigator.getPush().b(AppPage.MY_COUPONS);
                    return w4.q_2.a;
                }
                this.navigator.getRequestLogin().c();
                return w4.q_2.a;
            // Kinds 0, 2, 3 and 6 pop, and so does any unlisted value, including a negative one.
            default:
                this.navigator.getPop().c();
                return w4.q_2.a;
        }
    }
}
