/*
 * Maps a mode fixed at construction to one navigation step on the shared NavActions. Modes 4 and
 * 11 write to the DraftFormState and CurrentSelection objects before pushing, so those values are
 * already in place when the page opens. Customer service, cases and member centre need login and
 * otherwise call the login request. Modes 1, 5, 6, 7, 12 and any unlisted mode only pop.
 */
package com.telriza.app.shop;

import com.telriza.app.luopanapi.CurrentSelection;
import com.telriza.app.screens.DraftFormState;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopNavLambda implements Function0 {

    public final int mode;
    public final NavActions session;

    /**
     * The parameter named flags is stored as the mode, and the one named context is the
     * NavActions; no flag bits are kept.
     */
    public ShopNavLambda(NavActions context, int flags) {
        this.mode = flags;
        session = context;
    }

    @Override
    public final Object invoke() {
        switch (mode){
            case 0:
                session.getPush().b(PageId.SHOP_SEARCH);
                return Unit.INSTANCE;
            case 1:
                session.getPop().invoke();
                return Unit.INSTANCE;
            case 2:
                if (session.getLoggedIn()){
                    session.getPush().b(PageId.CUSTOMER_SERVICE);
                } else {
                    session.getRequestLogin().invoke();
                }
                return Unit.INSTANCE;
            case 3:
                session.getPush().b(PageId.OSS_FONTS);
                return Unit.INSTANCE;
            case 4:
                DraftFormState.INSTANCE.getClass();
                // The label and direct-save flag are both set before D_ADDPARAM is pushed, so the
                // push happens with the draft already prepared.
                DraftFormState.setXiangLabel("室内");
                DraftFormState.setFangDirectSave(true);
                session.getPush().b(PageId.D_ADDPARAM);
                return Unit.INSTANCE;
            case 5:
                session.getPop().invoke();
                return Unit.INSTANCE;
            case 6:
                session.getPop().invoke();
                return Unit.INSTANCE;
            case 7:
                session.getPop().invoke();
                return Unit.INSTANCE;
            case 8:
                session.getPush().b(PageId.LIQI_QUERY_HOME);
                return Unit.INSTANCE;
            case 9:
                if (session.getLoggedIn()){
                    session.getPush().b(PageId.LIQI_CASES);
                } else {
                    session.getRequestLogin().invoke();
                }
                return Unit.INSTANCE;
            case 10:
                if (session.getLoggedIn()){
                    session.getPush().b(PageId.MEMBER_CENTER);
                } else {
                    session.getRequestLogin().invoke();
                }
                return Unit.INSTANCE;
            case 11:
                CurrentSelection.INSTANCE.getClass();
                // The add-building flag is raised before F4_DETAIL is pushed; nothing in this
                // lambda lowers it again.
                CurrentSelection.setOpenAddBuilding(true);
                session.getPush().b(PageId.F4_DETAIL);
                return Unit.INSTANCE;
            case 12:
                session.getPop().invoke();
                return Unit.INSTANCE;
            default:
                session.getPop().invoke();
                return Unit.INSTANCE;
        }
    }
}
