package com.telriza.app.shop;

import com.telriza.app.screens.NavActions;

/**
 * Records the chosen address, then leaves the screen.
 */
public final class ShopNavigateBack
        implements I4.a_2 {

    final MallAddress address;

    final NavActions nav;

    public ShopNavigateBack(MallAddress address, NavActions nav) {
        this.address = address;
        this.nav = nav;
    }

    @Override
    public Object a() {
        // Stored before popping so the id is already set when navigation returns.
        ShopSessionState.setPickedAddressId(address.getId());
        nav.getPop().a();
        return u4.q_2.a;
    }
}
