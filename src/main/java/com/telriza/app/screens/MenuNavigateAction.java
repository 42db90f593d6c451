/*
 * Zero-argument navigation action in which kind picks one NavActions operation. Kinds 0, 2, 3, 5
 * and 8 push a PageId, kinds 1, 4, 6, 7 and 9 pop, and any other kind requests login.
 */
package com.telriza.app.screens;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MenuNavigateAction implements Function0 {
    public final int kind;
    public final NavActions navigator;

    /**
     * kind is not range-checked, so the caller's number alone decides the route.
     */
    public MenuNavigateAction(NavActions navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        // Several kinds share a target; for example, 2 and 3 both push MEMBER_CENTER. Kind 10 or a
        // negative kind falls to the default branch and asks for login instead of navigating.
        switch (kind) {
            case 0:
                navigator.getPush().invoke(PageId.RTK_CONNECT);
                return Unit.INSTANCE;
            case 1:
                navigator.getPop().invoke();
                return Unit.INSTANCE;
            case 2:
                navigator.getPush().invoke(PageId.MEMBER_CENTER);
                return Unit.INSTANCE;
            case 3:
                navigator.getPush().invoke(PageId.MEMBER_CENTER);
                return Unit.INSTANCE;
            case 4:
                navigator.getPop().invoke();
                return Unit.INSTANCE;
            case 5:
                navigator.getPush().invoke(PageId.DIANJI_CHANNEL);
                return Unit.INSTANCE;
            case 6:
                navigator.getPop().invoke();
                return Unit.INSTANCE;
            case 7:
                navigator.getPop().invoke();
                return Unit.INSTANCE;
            case 8:
                navigator.getPush().invoke(PageId.ABOUT);
                return Unit.INSTANCE;
            case 9:
                navigator.getPop().invoke();
                return Unit.INSTANCE;
            default:
                navigator.getRequestLogin().invoke();
                return Unit.INSTANCE;
        }
    }
}
