package com.telriza.app.shop;

import com.telriza.app.screens.NavActions;
import com.telriza.app.screens.PageId;

/**
 * Opens the address editor for one address.
 */
public final class ShopAddressEditNavigator
        implements I4.a_2 {

    final MallAddress address;

    final NavActions nav;

    public ShopAddressEditNavigator(MallAddress address, NavActions nav) {
        this.address = address;
        this.nav = nav;
    }

    @Override
    public Object a() {
        // Set before the push so the edit page can read it when it opens.
        ShopSessionState.setEditAddress(address);
        nav.getPush().b(PageId.SHOP_ADDRESS_EDIT);
        return u4.q_2.a;
    }
}
