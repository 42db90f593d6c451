package com.telriza.app.shop;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import com.telriza.app.luopanapi.LuopanRecord;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.DeleteDoorLambda;
import com.telriza.app.ui2.V4ScreensDHubKt;

public final class ProductLaunchAction implements Function0 {
    public final int $kind;
    public final CoroutineScope $scope;
    public final LuopanRepository $repository;
    public final MutableState $items;
    public final Object $this_IconButton;
    public final MutableState $this$Column;

    /**
     * Kind 0: the second and third states go into $this_IconButton and $this$Column, and they are
     * passed to loadOrderDetail in that order after $items.
     */
    public ProductLaunchAction(CoroutineScope coroutineScope, LuopanRepository luopanRepository, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.$kind = 0;
        this.$scope = coroutineScope;
        this.$repository = luopanRepository;
        this.$items = mutableState;
        this.$this_IconButton = mutableState2;
        this.$this$Column = mutableState3;
    }

    /**
     * Kind 1: $this_IconButton holds the record to delete and $this$Column holds a
     * MutableIntState; $items is the list state handed to DeleteDoorLambda.
     */
    public ProductLaunchAction(CoroutineScope coroutineScope, LuopanRepository luopanRepository, LuopanRecord luopanRecord, MutableIntState mutableIntState, MutableState mutableState) {
        this.$kind = 1;
        this.$this_IconButton = luopanRecord;
        this.$scope = coroutineScope;
        this.$repository = luopanRepository;
        this.$items = mutableState;
        this.$this$Column = mutableIntState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.$scope;
        Object obj = this.$this$Column;
        Object obj2 = this.$this_IconButton;
        switch (this.$kind) {
            case 0:
                OrderDetailScreenKt.loadOrderDetail(coroutineScope, this.$repository, this.$items, (MutableState) obj2, (MutableState) obj);
                return Unit.INSTANCE;
            default:
                LuopanRecord luopanRecord = (LuopanRecord) obj2;
                int i = V4ScreensDHubKt.DEFAULT_SPACING;
                // The repository, record, int state and list state all go into the
                // DeleteDoorLambda, in the order its constructor expects.
                U4.f_2.b(coroutineScope, null, null, new DeleteDoorLambda(null, this.$repository, luopanRecord, (MutableIntState) obj, this.$items), 3);
                return Unit.INSTANCE;
        }
    }
}
