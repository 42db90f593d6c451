/*
 * Mode 0 submits a cart selection. An empty selection only shows the "请选择商品" toast; otherwise the
 * selected ids joined with "," and a picked address id of 0 are written to ShopState before
 * navigating to AppRoutes.SHOP_ORDER_CONFIRM. Mode 1 copies its String into one holder and clears
 * the other. Any other mode reads both holders and passes the value and the processed input to a
 * K4.p_2.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.ui2.AppRoutes;
import com.telriza.app.ui2.NavigationActions;

// The fields hold different types depending on the mode.
public final class OrderSubmitAction implements K4.a_2 {
    public final int mode;
    public final Object selectionOrValue;
    public final Object contextOrState;
    public final Object navigationOrInput;

    public OrderSubmitAction(Object selectionOrValue, Object contextOrState, Object navigationOrInput, int mode) {
        this.mode = mode;
        this.selectionOrValue = selectionOrValue;
        this.contextOrState = contextOrState;
        this.navigationOrInput = navigationOrInput;
    }

    @Override
    public final Object c() {
        switch (this.mode) {
            case 0x0: {
                D0.u_2 selected = (D0.u_2) this.selectionOrValue;
                // Returning here leaves ShopState untouched and skips navigation.
                if (selected.isEmpty()) {
                    ShopHomeScreenKt.showToast((Context) this.contextOrState, "请选择商品");
                    return w4.q_2.a;
                }
                ShopState.setOrderCartIds(x4.s_2.k0(selected, ",", null, null, null, 62));
                ShopState.setPickedAddressId(0);
                ((NavigationActions) this.navigationOrInput).getNavigator().navigate(AppRoutes.SHOP_ORDER_CONFIRM);
                return w4.q_2.a;
            }
            case 0x1:
                ((t0.p0_2) this.contextOrState).setValue((String) this.selectionOrValue);
                ((t0.p0_2) this.navigationOrInput).setValue(null);
                return w4.q_2.a;
            default: {
                String value = (String) ((t0.p0_2) this.contextOrState).getValue();
                // The input holder's value is cast to String before it goes through S4.p_2.s0, so
                // a value of any other type throws.
                String input = S4.p_2.s0((String) ((t0.p0_2) this.navigationOrInput).getValue()).toString();
                ((K4.p_2) this.selectionOrValue).i(value, input);
                return w4.q_2.a;
            }
        }
    }
}
