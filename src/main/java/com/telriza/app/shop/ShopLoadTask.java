/*
 * Handler for an address row. Each invoke launches one coroutine in the captured scope that runs
 * AddressDeleteCoroutine with the repository, the address, the scope, the address list and the
 * loading and error states. invoke then returns at once without waiting for it.
 */
package com.telriza.app.shop;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import com.telriza.app.luopanapi.LuopanRepository;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ShopLoadTask implements Function0<Unit> {
    final SnapshotStateList<MallAddress> $list;
    final MutableState<Boolean> $loadingState;
    final CoroutineScope $scope;
    final LuopanRepository $repo;
    final MutableState<Boolean> $errorState;
    final MallAddress $address;

    public ShopLoadTask(CoroutineScope coroutineScope, LuopanRepository luopanRepository, MallAddress mallAddress, SnapshotStateList<MallAddress> list, MutableState<Boolean> loadingState, MutableState<Boolean> errorState) {
        this.$scope = coroutineScope;
        this.$repo = luopanRepository;
        this.$address = mallAddress;
        this.$list = list;
        this.$loadingState = loadingState;
        this.$errorState = errorState;
    }

    @Override
    public final Unit invoke() {
        CoroutineScope scope = this.$scope;
        // EmptyCoroutineContext adds nothing to the scope's own context, and
        // CoroutineStart.DEFAULT schedules the body right away. Invoking twice launches two
        // independent runs for the same address.
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, c) -> AddressDeleteCoroutineKt.AddressDeleteCoroutine(this.$repo, this.$address, scope, this.$list, this.$loadingState, this.$errorState, c));
        return Unit.INSTANCE;
    }
}
