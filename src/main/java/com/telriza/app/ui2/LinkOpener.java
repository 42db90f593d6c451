/*
 * Handles a tap on a home banner link. It first hands a HomeBannerClickCoroutine built from the
 * session to U4.f_2.b on the held scope, then routes on the link URL using S4.l_2.M tests against
 * fixed strings. The longer product string is tested before the mall string it begins with. A
 * product link with a positive id stores the id in ShopState and pushes the product page. Links
 * tested against "http" go to an ACTION_VIEW intent, and everything else pushes the goods list.
 */
package com.telriza.app.ui2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import com.telriza.app.luopanapi.HomeAdDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.shop.ShopState;

public final class LinkOpener implements K4.a_2 {
    public final U4.E_2 scope;
    public final HomeAdDto link;
    public final NavigationActions navigator;
    public final LuopanRepository session;
    public final Context context;

    public LinkOpener(U4.E_2 coroutineScope, HomeAdDto homeAdDto, NavigationActions navigationActions, LuopanRepository rtkSession, Context context) {
        this.scope = coroutineScope;
        this.link = homeAdDto;
        this.navigator = navigationActions;
        this.session = rtkSession;
        this.context = context;
    }

    @Override
    public final Object c() {
        // The click coroutine is handed off before any branch is chosen, so it is issued for every
        // kind of link, including the fallback.
        U4.f_2.b(this.scope, null, null, new HomeBannerClickCoroutine(this.session, null), 3);
        if (S4.l_2.M(this.link.getUrl(), "luopan://mall/product/", false)) {
            String url = this.link.getUrl();
            // The product id is the last path segment; anything unparsable counts as 0
            Integer parsed = S4.k_2.D(S4.p_2.o0(url, '/', url));
            int id = parsed != null ? parsed.intValue() : 0;
            // An id of 0 or below, including the 0 used when D returns null, opens the goods list
            // instead of a product.
            if (id > 0) {
                ShopState.setProductId(id);
                // Clearing the brief leaves only the new id in ShopState, so no brief stored for
                // an earlier product stays paired with it.
                ShopState.setProductBrief(null);
                this.navigator.getPush().b(AppPage.SHOP_PRODUCT);
            } else {
                this.navigator.getPush().b(AppPage.GOODS_LIST);
            }
        } else if (S4.l_2.M(this.link.getUrl(), "luopan://mall", false)) {
            this.navigator.getPush().b(AppPage.GOODS_LIST);
        } else if (S4.l_2.M(this.link.getUrl(), "http", false)) {
            // Any Throwable from parsing the URI or starting the activity goes to w4.m_2.a, and
            // the method still returns w4.q_2.a.
            try {
                this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(this.link.getUrl())));
                w4.q_2 unit = w4.q_2.a;
            } catch (Throwable error) {
                w4.m_2.a(error);
            }
        } else {
            // URLs that match none of the three strings also end on the goods list.
            this.navigator.getPush().b(AppPage.GOODS_LIST);
        }
        return w4.q_2.a;
    }
}
