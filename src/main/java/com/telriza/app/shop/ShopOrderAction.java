/*
 * Runs one of three order actions against shared state holders; which one depends on the
 * constructor that built it. Kind 0 hands everything to ShopOrderKt.submitOrder, and kind 1 builds
 * an item list and calls FormsKt.reloadItems. Kind 2 selects an order in place, first clearing the
 * cached values when the selection changes or a refresh is pending.
 */
package com.telriza.app.shop;

import com.telriza.app.luopanapi.ApiClient;
import com.telriza.app.luopanapi.ShopOrder;
import com.telriza.app.luopanapi.ShopOrderItem;
import com.telriza.app.ui2.FormsKt;

import java.util.ArrayList;
import java.util.List;

public final class ShopOrderAction implements K4.a_2 {
    public final int kind;
    public final Object source;
    public final Object target;
    public final t0.p0_2 primaryState;
    /**
     * Typed as Object because each kind stores something different here: a state holder for kinds
     * 0 and 2, a List for kind 1.
     */
    public final Object secondaryState;
    /**
     * Holds a state holder for kinds 0 and 2 and a U4.E_2 for kind 1.
     */
    public final Object tertiaryState;
    public final t0.p0_2 lastState;

    public ShopOrderAction(Z4.c_2 source, ApiClient target, t0.p0_2 primaryState, t0.p0_2 secondaryState,
            t0.p0_2 tertiaryState, t0.p0_2 lastState) {
        this.kind = 0;
        this.source = source;
        this.target = target;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.lastState = lastState;
    }

    /**
     * target is the last parameter here; in c() it receives the title of the selected order.
     */
    public ShopOrderAction(ShopOrder source, t0.p0_2 primaryState, t0.p0_2 secondaryState, t0.p0_2 tertiaryState,
            t0.p0_2 lastState, t0.p0_2 target) {
        this.kind = 2;
        this.source = source;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.lastState = lastState;
        this.target = target;
    }

    /**
     * The t0.m0_2 given as lastState sits in a t0.p0_2 field and is cast back to t0.m0_2 in c(),
     * so only an object of that type may be passed.
     */
    public ShopOrderAction(ShopOrderItem source, List secondaryState, U4.E_2 tertiaryState, ApiClient target,
            t0.p0_2 primaryState, t0.m0_2 lastState) {
        this.kind = 1;
        this.source = source;
        this.secondaryState = secondaryState;
        this.tertiaryState = tertiaryState;
        this.target = target;
        this.primaryState = primaryState;
        this.lastState = lastState;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                {
                    Z4.c_2 source = (Z4.c_2) this.source;
                    t0.p0_2 primary = this.primaryState;
                    t0.p0_2 secondary = (t0.p0_2) this.secondaryState;
                    t0.p0_2 last = this.lastState;
                    ShopOrderKt.submitOrder(source, (ApiClient) this.target, primary, secondary,
                            (t0.p0_2) this.tertiaryState, last);
                    return w4.q_2.a;
                }
            case 1:
                {
                    // Builds the new list from the item, through B1.a_2.t, and the existing list,
                    // through x4.s_2.o0, then passes it to reloadItems with the other stored
                    // values.
                    ArrayList list = x4.s_2.o0(B1.a_2.t((ShopOrderItem) this.source), (List) this.secondaryState);
                    t0.p0_2 primary = this.primaryState;
                    t0.m0_2 last = (t0.m0_2) this.lastState;
                    FormsKt.reloadItems((U4.E_2) this.tertiaryState, (ApiClient) this.target, primary, last, list);
                    return w4.q_2.a;
                }
            default:
                {
                    t0.p0_2 selectedId = this.primaryState;
                    Long value = (Long) selectedId.getValue();
                    ShopOrder order = (ShopOrder) this.source;
                    long id = order.getId();
                    t0.p0_2 refreshFlag = (t0.p0_2) this.secondaryState;
                    // A different order or a pending refresh clears the cached values
                    if (value == null || value.longValue() != id || (Boolean) refreshFlag.getValue()) {
                        ((t0.p0_2) this.tertiaryState).setValue(null);
                        this.lastState.setValue(null);
                    }
                    // Written after the check so the comparison above still sees the previously
                    // selected id.
                    selectedId.setValue(order.getId());
                    String title = order.getTitle();
                    ((t0.p0_2) this.target).setValue(title);
                    // Cleared last, so one pending refresh causes exactly one reset of the cached
                    // values.
                    refreshFlag.setValue(Boolean.FALSE);
                    return w4.q_2.a;
                }
        }
    }
}
