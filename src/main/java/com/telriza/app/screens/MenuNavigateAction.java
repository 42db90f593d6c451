package com.telriza.app.screens;

/**
 * kind picks the menu target by position, so renumbering breaks callers. Kinds 2 and 3 both push
 * MEMBER_CENTER. Kinds 1, 4, 6, 7 and 9 pop.
 */
public final class MenuNavigateAction implements I4.a_2 {
    public final int kind;
    public final NavActions navigator;

    public MenuNavigateAction(NavActions navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                navigator.getPush().b(PageId.RTK_CONNECT);
                return u4.q_2.a;
            case 1:
                navigator.getPop().a();
                return u4.q_2.a;
            case 2:
                navigator.getPush().b(PageId.MEMBER_CENTER);
                return u4.q_2.a;
            case 3:
                navigator.getPush().b(PageId.MEMBER_CENTER);
                return u4.q_2.a;
            case 4:
                navigator.getPop().a();
                return u4.q_2.a;
            case 5:
                navigator.getPush().b(PageId.DIANJI_CHANNEL);
                return u4.q_2.a;
            case 6:
                navigator.getPop().a();
                return u4.q_2.a;
            case 7:
                navigator.getPop().a();
                return u4.q_2.a;
            case 8:
                navigator.getPush().b(PageId.ABOUT);
                return u4.q_2.a;
            case 9:
                navigator.getPop().a();
                return u4.q_2.a;
            // Any kind outside 0 to 9, negative ones included, requests login instead of
            // navigating.
            default:
                navigator.getRequestLogin().a();
                return u4.q_2.a;
        }
    }
}
