/*
 * Runs one of two click actions on a shared scope and repository: kind 0 handles a banner tap and
 * kind 1 refreshes a project. The banner path first hands a BannerDeepLinkTask to S4.f_2.b. It
 * then routes by the banner URL to a product detail page, to the member centre (or a login request
 * when logged out), or to the goods list. A URL that matches none of these does nothing further.
 * The project path only hands a V4ScreensDHubKt$ProjectRefreshTask, built from the project, host
 * and state, to S4.f_2.b.
 */
package com.telriza.app.shop;

import com.telriza.app.luopanapi.BannerDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.ProjectDto;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import com.telriza.app.screens.V4ScreensDHubKt$ProjectRefreshTask;

public final class DeepLinkAction implements I4.a_2 {
    public final int kind;
    public final S4.E_2 scope;
    public final LuopanRepository repository;
    public final Object item;
    public final Object host;
    public final u0.n0_2 state;

    /**
     * Banner constructor. Here host must be a NavActions, and state is the one passed on to
     * openProductDetail.
     */
    public DeepLinkAction(S4.E_2 scope, BannerDto item, NavActions host, LuopanRepository repository, u0.n0_2 state) {
        this.kind = 0;
        this.scope = scope;
        this.item = item;
        this.host = host;
        this.repository = repository;
        this.state = state;
    }

    /**
     * Project constructor. Here host is a u0.k0_2, so the real type of that field depends on kind.
     */
    public DeepLinkAction(S4.E_2 scope, LuopanRepository repository, ProjectDto item, u0.k0_2 host, u0.n0_2 state) {
        this.kind = 1;
        this.scope = scope;
        this.repository = repository;
        this.item = item;
        this.host = host;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    LuopanRepository repository = this.repository;
                    BannerDeepLinkTask task = new BannerDeepLinkTask(repository, null);
                    S4.f_2.b(scope, null, null, task, 3);
                    String url = ((BannerDto) this.item).getUrl();
                    // The product string is tested before the shorter mall string, which forms the
                    // start of the product one.
                    boolean isProductLink = Q4.l_2.K(url, "luopan://mall/product/", false);
                    NavActions navActions = (NavActions) this.host;
                    if (isProductLink) {
                        // product links end with the product id
                        Number productId = Q4.k_2.B(Q4.p_2.m0(url, '/', url));
                        if (productId != null) {
                            int id = productId.intValue();
                            if (id > 0) {
                                ShopComposables.openProductDetail(navActions, this.state, id);
                            }
                        }
                    } else if (Q4.l_2.K(url, "luopan://member", false)) {
                        if (navActions.getLoggedIn()) {
                            navActions.getPush().go(PageId.MEMBER_CENTER);
                        } else {
                            navActions.getRequestLogin().a();
                        }
                    } else if (Q4.l_2.K(url, "luopan://mall", false)) {
                        navActions.getPush().go(PageId.GOODS_LIST);
                    }
                    return u4.q_2.a;
                }
            default:
                {
                    ProjectDto project = (ProjectDto) this.item;
                    u0.k0_2 counter = (u0.k0_2) this.host;
                    u0.n0_2 state = this.state;
                    LuopanRepository repository = this.repository;
                    V4ScreensDHubKt$ProjectRefreshTask task = new V4ScreensDHubKt$ProjectRefreshTask(repository, project, counter, state, null);
                    S4.f_2.b(scope, null, null, task, 3);
                    return u4.q_2.a;
                }
        }
    }
}
