package com.telriza.app.shop;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.AppPage;
import com.telriza.app.ui2.NavigationActions;

public final class OrderNavigationAction implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final MutableState $showCoupons;
    public final NavigationActions $navigationActions;
    public final LuopanRepository $repository;
    public final int $startRestartGroup;
    public final MutableState $taxState;

    public OrderNavigationAction(CoroutineScope coroutineScope, NavigationActions navigationActions, int i, LuopanRepository luopanRepository, MutableState mutableState, MutableState mutableState2) {
        this.$coroutineScope = coroutineScope;
        this.$navigationActions = navigationActions;
        this.$startRestartGroup = i;
        this.$repository = luopanRepository;
        this.$showCoupons = mutableState;
        this.$taxState = mutableState2;
    }

    @Override
    public final Object invoke() {
        U4.f_2.b(this.$coroutineScope, null, null, new BannerClickCoroutine(this.$repository, null), 3);
        if (((Boolean) this.$showCoupons.getValue()).booleanValue()) {
            NavigationActions navigationActions = this.$navigationActions;
            // Coupons require login, so a logged-out user gets the request-login callback instead
            // of navigation.
            if (navigationActions.isLoggedIn()) {
                navigationActions.getGoTab().invoke(AppPage.MY_COUPONS);
            } else {
                navigationActions.getRequestLogin().invoke();
            }
        } else {
            int i = this.$startRestartGroup;
            // Only positive ids open a product. Example: 42 calls onProductSelected with $taxState
            // and 42, while 0 or -1 opens the goods list.
            if (i > 0) {
                ShopHomeScreenKt.onProductSelected(this.$navigationActions, this.$taxState, i);
            } else {
                this.$navigationActions.getGoTab().invoke(AppPage.GOODS_LIST);
            }
        }
        return Unit.INSTANCE;
    }
}
