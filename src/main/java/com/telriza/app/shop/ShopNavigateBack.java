/*
 * Records a chosen address and goes back: it stores the address id as the picked id in
 * ShopState.INSTANCE, then pops the current page through nav.
 */
package com.telriza.app.shop;

import com.telriza.app.screens.NavActions;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopNavigateBack
        implements Function0<Unit> {

    final MallAddress address;

    final NavActions nav;

    public ShopNavigateBack(MallAddress address, NavActions nav) {
        this.address = address;
        this.nav = nav;
    }

    @Override
    public Unit invoke() {
        // The id is recorded before the pop, so it is already in ShopState when the back
        // navigation is requested.
        ShopState.INSTANCE.setPickedAddressId(address.getId());
        nav.getPop().invoke();
        return Unit.INSTANCE;
    }
}
