/*
 * No-argument callback whose behaviour is fixed by caseIndex at construction. It reuses the same
 * slots (scope, primary, secondary, tertiary, repository) for different types in each case. Cases
 * 0, 1, 2 and 4 forward captured states and services to order-detail, shop-repository and Liqi
 * helpers or tasks, with cases 1 and 4 resetting a state first. Case 3 handles an ad: it passes a
 * HomeBannerTrackClick task to S4.f_2.b, then routes the ad link to a product page, the goods list
 * or an ACTION_VIEW intent.
 */
package com.telriza.app.shop;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.compose.runtime.MutableState;

import com.telriza.app.liqi.LiqiCaseRecord;
import com.telriza.app.liqi.LiqiService;
import com.telriza.app.luopanapi.HomeAdDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.screens.HomeBannerTrackClick;
import com.telriza.app.screens.LiqiCaseTask;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class ShopLinkHandler implements Function0 {
    public final int caseIndex;
    public final CoroutineScope scope;
    public final Object primary;
    public final Object secondary;
    /**
     * Holds a LuopanRepository, a ShopRepository or a LiqiService depending on caseIndex, which is
     * why it is typed Object.
     */
    public final Object repository;
    public final Object tertiary;

    public ShopLinkHandler(CoroutineScope scope, HomeAdDto ad, NavActions navActions,
            LuopanRepository repository, Context context) {
        caseIndex = 3;
        this.scope = scope;
        this.primary = ad;
        this.secondary = navActions;
        this.repository = repository;
        tertiary = context;
    }

    /**
     * The switch can only read this constructor's slots correctly as case 0 (order detail) or case
     * 2 (shop repository task). Branches 1, 3 and 4 cast the slots to types this constructor never
     * stores. Case 2 also requires scope to be an X4.c_2 and repository to be a ShopRepository, or
     * the casts throw ClassCastException.
     */
    public ShopLinkHandler(CoroutineScope scope, Object repository, MutableState firstState, MutableState secondState,
            MutableState thirdState, int caseIndex) {
        this.caseIndex = caseIndex;
        this.scope = scope;
        this.repository = repository;
        primary = firstState;
        secondary = secondState;
        tertiary = thirdState;
    }

    /**
     * Stores otherState in secondary and the record in tertiary, which is the layout the default
     * branch reads back.
     */
    public ShopLinkHandler(CoroutineScope scope, MutableState state, LiqiService service, LiqiCaseRecord record,
            MutableState otherState) {
        caseIndex = 4;
        this.scope = scope;
        this.primary = state;
        this.repository = service;
        tertiary = record;
        this.secondary = otherState;
    }

    public ShopLinkHandler(CoroutineScope scope, MutableState state, LuopanRepository repository, Context context,
            NavActions navActions) {
        caseIndex = 1;
        this.scope = scope;
        this.primary = state;
        this.repository = repository;
        this.secondary = context;
        tertiary = navActions;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        Object repository = this.repository;
        Object secondary = this.secondary;
        Object tertiary = this.tertiary;
        Object primary = this.primary;
        switch (this.caseIndex) {
            case 0:
                {
                    MutableState firstState = (MutableState) primary;
                    MutableState secondState = (MutableState) secondary;
                    MutableState thirdState = (MutableState) tertiary;
                    OrderDetailScreenKt.OrderDetailScreen$lambda$2(scope, (LuopanRepository) repository, firstState,
                            secondState, thirdState);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    ((MutableState) primary).setValue(Boolean.FALSE);
                    Context context = (Context) secondary;
                    NavActions navActions = (NavActions) tertiary;
                    LuopanRepository luopanRepository = (LuopanRepository) repository;
                    S4.f_2.b(scope, null, null, new OrderDetailTask(context, luopanRepository, navActions, null), 3);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    X4.c_2 contextScope = (X4.c_2) scope;
                    MutableState firstState = (MutableState) primary;
                    MutableState thirdState = (MutableState) tertiary;
                    ShopRepository shopRepository = (ShopRepository) repository;
                    MutableState secondState = (MutableState) secondary;
                    S4.f_2.b(contextScope, null, null,
                            new ShopRepositoryTask(shopRepository, firstState, secondState, thirdState, null), 3);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Context context = (Context) tertiary;
                    LuopanRepository luopanRepository = (LuopanRepository) repository;
                    // The tracking task is handed over before the link is inspected, so it is
                    // submitted for every kind of link, including ones that end on the goods list.
                    S4.f_2.b(scope, null, null, new HomeBannerTrackClick(luopanRepository, null), 3);
                    HomeAdDto ad = (HomeAdDto) primary;
                    String link = ad.getLink();
                    int productId = 0;
                    boolean isProductLink = StringsKt.startsWith(link, "luopan://mall/product/", false);
                    NavActions navActions = (NavActions) secondary;
                    if (isProductLink) {
                        String productLink = ad.getLink();
                        // The product id is the last path segment of the link
                        Integer parsedId = StringsKt.toIntOrNull(Q4.p_2.m0(productLink, '/', productLink));
                        if (parsedId != null) {
                            productId = parsedId;
                        }
                        Function1<PageId, Unit> navigate;
                        PageId page;
                        // Worked cases: a parsed 42 stores product id 42, clears any pending
                        // product and opens SHOP_PRODUCT. A null parse leaves productId at 0, and
                        // a parsed -3 fails the test. Both of those open GOODS_LIST instead.
                        if (productId > 0) {
                            ShopNavState.INSTANCE.getClass();
                            ShopNavState.setProductId(productId);
                            ShopNavState.setPendingProduct(null);
                            navigate = navActions.getNavigate();
                            page = PageId.SHOP_PRODUCT;
                        } else {
                            navigate = navActions.getNavigate();
                            page = PageId.GOODS_LIST;
                        }
                        navigate.invoke(page);
                    } else if (StringsKt.startsWith(ad.getLink(), "luopan://mall", false)) {
                        navActions.getNavigate().invoke(PageId.GOODS_LIST);
                    } else if (StringsKt.startsWith(ad.getLink(), "http", false)) {
                        try {
                            Uri uri = Uri.parse(ad.getLink());
                            context.startActivity(new Intent("android.intent.action.VIEW", uri));
                            Unit result = Unit.INSTANCE;
                        } catch (Throwable error) {
                            ResultKt.createFailure(error);
                        }
                    } else {
                        navActions.getNavigate().invoke(PageId.GOODS_LIST);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    ((MutableState) primary).setValue(null);
                    LiqiCaseRecord record = (LiqiCaseRecord) tertiary;
                    MutableState state = (MutableState) secondary;
                    LiqiService service = (LiqiService) repository;
                    S4.f_2.b(scope, null, null, new LiqiCaseTask(service, record, state, null), 3);
                    return Unit.INSTANCE;
                }
        }
    }
}
