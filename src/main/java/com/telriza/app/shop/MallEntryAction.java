/*
 * Handles a tap on a mall entry. It first hands a ShopBannerClickLambda for the repository to
 * S4.f_2.b, then navigates. A true couponEntry leads to the user's coupons, or to a login request
 * when logged out. Otherwise a positive productId opens that product's detail page, and any other
 * id opens the goods list.
 */
package com.telriza.app.shop;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;

public final class MallEntryAction implements I4.a_2 {
    public final S4.E_2 scope;
    public final NavActions navActions;
    public final int productId;
    public final LuopanRepository repository;
    public final u0.n0_2 couponEntry;
    public final u0.n0_2 detailState;

    public MallEntryAction(S4.E_2 scope, NavActions navActions, int productId, LuopanRepository repository, u0.n0_2 couponEntry, u0.n0_2 detailState) {
        this.scope = scope;
        this.navActions = navActions;
        this.productId = productId;
        this.repository = repository;
        this.couponEntry = couponEntry;
        this.detailState = detailState;
    }

    @Override
    public final Object a() {
        S4.E_2 coroutineScope = this.scope;
        NavActions navActions = this.navActions;
        u0.n0_2 couponEntry = this.couponEntry;
        u0.n0_2 detailState = this.detailState;
        int productId = this.productId;
        LuopanRepository luopanRepository = this.repository;
        ShopBannerClickLambda shopBannerClickLambda = new ShopBannerClickLambda(luopanRepository, null);
        S4.f_2.b(coroutineScope, null, null, shopBannerClickLambda, 3);
        // couponEntry must hold a non-null Boolean, since it is unboxed here. When true it takes
        // priority over productId.
        if ((Boolean) couponEntry.getValue()) {
            if (navActions.getLoggedIn()) {
                navActions.getPush().go(PageId.MY_COUPONS);
            } else {
                navActions.getRequestLogin().a();
            }
        } else if (productId > 0) {
            ShopComposables.openProductDetail(navActions, detailState, productId);
        } else {
            navActions.getPush().go(PageId.GOODS_LIST);
        }
        return u4.q_2.a;
    }
}
