/*
 * Calls OrderComponentsKt.showOrderItem again with the order, the context and the eight I4.a_2
 * actions captured at construction, plus the composer it receives. The changed argument is
 * ignored. Only the stored flags go to the call, with bit 0 set and then passed through u0.p1_2.b.
 */
package com.telriza.app.shop;

import android.content.Context;

public final class ShopContentRenderer
        implements I4.p_2 {

    public final MallOrder holder;

    public final Context context;

    public final I4.a_2 content;

    public final I4.a_2 onRefresh;

    public final I4.a_2 onIndexChange;

    public final I4.a_2 header;

    public final I4.a_2 footer;

    public final I4.a_2 banner;

    public final I4.a_2 second;

    public final I4.a_2 sidebar;

    public final int flags;

    /**
     * The arguments run in the same order as in the showOrderItem call, from holder to onRefresh,
     * so a new parameter belongs at the matching position in both places.
     */
    public ShopContentRenderer(MallOrder holder, Context context, I4.a_2 content, I4.a_2 header, I4.a_2 footer, I4.a_2 banner, I4.a_2 second, I4.a_2 sidebar, I4.a_2 onIndexChange, I4.a_2 onRefresh, int flags) {
        this.holder = holder;
        this.context = context;
        this.content = content;
        this.header = header;
        this.footer = footer;
        this.banner = banner;
        this.second = second;
        this.sidebar = sidebar;
        this.onIndexChange = onIndexChange;
        this.onRefresh = onRefresh;
        this.flags = flags;
    }

    @Override
    public Object i(Object composerArg, Object changed) {
        u0.k_2 composer = (u0.k_2) composerArg;
        // Setting bit 0 turns flags 4 into 5, for example, before the value goes to u0.p1_2.b.
        int updatedFlags = u0.p1_2.b(this.flags | 1);
        I4.a_2 indexChange = this.onIndexChange;
        I4.a_2 refresh = this.onRefresh;
        OrderComponentsKt.showOrderItem(this.holder, this.context, this.content, this.header, this.footer, this.banner, this.second, this.sidebar, indexChange, refresh, composer, updatedFlags);
        return u4.q_2.a;
    }
}
