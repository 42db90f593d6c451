/*
 * Opens the address editor for one address: invoking it stores the address in ShopState.INSTANCE
 * as the address to edit, then pushes PageId.SHOP_ADDRESS_EDIT through nav.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopAddressEditNavigator
        implements Function0<Unit> {

    final MallAddress address;

    final NavActions nav;

    public ShopAddressEditNavigator(MallAddress address, NavActions nav) {
        this.address = address;
        this.nav = nav;
    }

    @Override
    public Unit invoke() {
        // The address is stored before the push, so it is already in ShopState when the page
        // change is requested.
        ShopState.INSTANCE.setEditAddress(address);
        nav.getPush().invoke(PageId.SHOP_ADDRESS_EDIT);
        return Unit.INSTANCE;
    }
}
