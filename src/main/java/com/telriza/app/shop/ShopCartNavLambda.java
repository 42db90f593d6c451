/*
 * Maps an integer mode, fixed at construction, to one navigation action on the shared NavActions:
 * pushing a page, popping, logging out, or asking for login. Modes that open account pages (cart,
 * message list, member centre) or log out first check getLoggedIn, and they call the login request
 * when it is false. Modes 0 and 1 behave the same, as do modes 2 and 6, and modes 4, 8 and 9.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopCartNavLambda implements Function0 {

    public final int mode;
    public final NavActions session;

    /**
     * f is stored as the mode. Any value outside 0 to 10 falls to the default branch, which opens
     * the member centre when logged in and requests login otherwise.
     */
    public ShopCartNavLambda( NavActions session,int f) {
        mode = f;
        this.session = session;
    }

    @Override
    public final Object invoke() {
        switch (mode){
            case 0:
                if (session.getLoggedIn()){
                    session.getPush().b(PageId.SHOP_CART);
                } else {
                    session.getRequestLogin().invoke();
                }
                return Unit.INSTANCE;
            case 1:
                if (session.getLoggedIn()){
                    session.getPush().b(PageId.SHOP_CART);
                } else {
                    session.getRequestLogin().invoke();
                }
                return Unit.INSTANCE;
            case 2:
                session.getRequestLogin().invoke();
                return Unit.INSTANCE;
            case 3:
                session.getPush().b(PageId.D3_RESULT);
                return Unit.INSTANCE;
            case 4:
                session.getPop().invoke();
                return Unit.INSTANCE;
            case 5:
                if (session.getLoggedIn()){
                    session.getPush().b(PageId.MSG_LIST);
                } else {
                    session.getRequestLogin().invoke();
                }
                return Unit.INSTANCE;
            case 6:
                session.getRequestLogin().invoke();
                return Unit.INSTANCE;
            case 7:
                session.getPush().b(PageId.TIANXI_MAIN);
                return Unit.INSTANCE;
            case 8:
                session.getPop().invoke();
                return Unit.INSTANCE;
            case 9:
                session.getPop().invoke();
                return Unit.INSTANCE;
            case 10:
                // Logout runs only for a logged-in session. When the session is logged out, the
                // same tap shows the login request instead.
                if (session.getLoggedIn()) {
                      session.getLogout().invoke();
                } else {
                    session.getRequestLogin().invoke();
                }
                return Unit.INSTANCE;
            default:
                if (session.getLoggedIn()){
                    session.getPush().b(PageId.MEMBER_CENTER);
                } else {
                    session.getRequestLogin().invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
