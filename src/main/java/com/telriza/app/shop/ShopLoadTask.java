package com.telriza.app.shop;

import com.telriza.app.luopanapi.LuopanRepository;

/**
 * Click action that only launches AddressDeleteCoroutine for $address in $scope.
 */
public final class ShopLoadTask implements I4.a_2 {
    final E0.s_2<MallAddress> $list;
    final u0.n0_2<Boolean> $loadingState;
    final S4.E_2 $scope;
    final LuopanRepository $repo;
    final u0.n0_2<Boolean> $errorState;
    final MallAddress $address;

    public ShopLoadTask(S4.E_2 coroutineScope, LuopanRepository luopanRepository, MallAddress mallAddress, E0.s_2<MallAddress> list, u0.n0_2<Boolean> loadingState, u0.n0_2<Boolean> errorState) {
        this.$scope = coroutineScope;
        this.$repo = luopanRepository;
        this.$address = mallAddress;
        this.$list = list;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
    }

    @Override
    public final Object a() {
        S4.E_2 scope = this.$scope;
        // Returns before the coroutine finishes. The list, loading and error states are handed to
        // the coroutine unchanged.
        S4.f_2.b(scope, null, null, new AddressDeleteCoroutine(this.$repo, this.$address, scope, this.$list, this.$loadingState, this.$errorState, null), 3);
        return u4.q_2.a;
    }
}
