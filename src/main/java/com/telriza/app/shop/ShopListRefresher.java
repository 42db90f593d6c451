/*
 * Re-invokes ShopProductViewsKt.ProductDetail with the ShopProduct, Context, keyword, item List
 * and NavigationActions captured at construction. The field api holds the NavigationActions and
 * viewModel the ShopProduct, and both are forwarded unchanged.
 */
package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.Composer;
import com.telriza.app.ui2.NavigationActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class ShopListRefresher implements Function2<Composer, Integer, Unit> {
    public final ShopProduct viewModel;
    public final Context context;
    public final String keyword;
    public final List items;
    public final NavigationActions api;
    public final int flags;

    public ShopListRefresher(ShopProduct viewModel, Context context, String keyword, List items, NavigationActions api, int flags) {
        this.viewModel = viewModel;
        this.context = context;
        this.keyword = keyword;
        this.items = items;
        this.api = api;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Unit invoke(Composer composer, Integer num) {
        Composer composer2 = composer;
        num.intValue();
        // The incoming Integer is ignored. Only the stored flags, with its low bit set, feeds the
        // changed value, so flags 4 becomes I4.a_2.x(5).
        int changed = I4.a_2.x(flags | 1);
        ShopProductViewsKt.ProductDetail(viewModel, context, keyword, items, api, composer2, changed);
        return Unit.INSTANCE;
    }
}
