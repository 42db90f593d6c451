package com.telriza.app.shop;

import com.telriza.app.screens.HomeScreenUi;
import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;

    /**
     * Index 0 dismisses the menu and opens SHOP_ORDER_LIST. Any other index clears state and
     * pushes C1P_STAKE.
     */
    public final class ShopOrderListAction implements I4.a_2 {
    public final NavActions navigator;
    public final u0.n0_2 state;
    public final int index;

    public ShopOrderListAction(NavActions navigator, u0.n0_2 state, int index) {
        super();
        this.index = index;
        this.navigator = navigator;
        this.state = state;
    }
        @Override
        public final Object a() {
            NavActions navigator = this.navigator;
            u0.n0_2 state = this.state;
            switch (index) {
            case 0: {
                ShopMenuContent.dismissMenuAndNavigate(navigator, state, PageId.SHOP_ORDER_LIST);
                return u4.q_2.a;
            }
            default: {
                int newZero = HomeScreenUi.ZERO;
                // state is set to null before the push, so it is already cleared when C1P_STAKE is
                // pushed.
                state.setValue(null);
                navigator.getPush().b(PageId.C1P_STAKE);
                return u4.q_2.a;
            }
            }
        }
    }
