package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

import com.telriza.app.luopanapi.LuopanRepository;

public final class ShopInitAction implements Function0 {
    public final CoroutineScope $coroutineScope;
    public final MutableState $showDialog;
    public final Context $context;
    public final MutableState $nameState;
    public final MutableState $typeState;
    public final MutableState $taxState;
    public final LuopanRepository $repository;

    /**
     * The first MutableState argument is the dialog flag, and the remaining three become the name,
     * type and tax states, in that order.
     */
    public ShopInitAction(CoroutineScope coroutineScope, Context context, LuopanRepository luopanRepository, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$coroutineScope = coroutineScope;
        this.$showDialog = mutableState;
        this.$repository = luopanRepository;
        this.$context = context;
        this.$nameState = mutableState2;
        this.$typeState = mutableState3;
        this.$taxState = mutableState4;
    }

    @Override
    public final Object invoke() {
        // The dialog is hidden first, before the action is handed on.
        this.$showDialog.setValue(Boolean.FALSE);
        U4.f_2.b(this.$coroutineScope, null, null, new CancelReturnAction(this.$repository, this.$context, this.$coroutineScope, this.$nameState, this.$typeState, this.$taxState, null), 3);
        return Unit.INSTANCE;
    }
}
