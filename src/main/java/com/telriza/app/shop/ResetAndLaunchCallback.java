package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

import com.telriza.app.luopanapi.LuopanRepository;

public final class ResetAndLaunchCallback implements Function1 {
    public final CoroutineScope $coroutineScope;
    public final MutableState $showDialog;
    public final MutableState $nameState;
    public final MutableState $typeState;
    public final MutableState $taxState;
    public final LuopanRepository $repository;
    public final Context $context;

    /**
     * Parameter order differs from field order: the first MutableState is the dialog flag, and the
     * next three are the name, type and tax states.
     */
    public ResetAndLaunchCallback(CoroutineScope coroutineScope, Context context, LuopanRepository luopanRepository, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.$coroutineScope = coroutineScope;
        this.$showDialog = mutableState;
        this.$repository = luopanRepository;
        this.$context = context;
        this.$nameState = mutableState2;
        this.$typeState = mutableState3;
        this.$taxState = mutableState4;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException for a null argument, so callers must pass a
        // non-null Integer.
        int iIntValue = (Integer) obj;
        // The dialog flag is set to false first, before the action is handed to U4.f_2.b.
        this.$showDialog.setValue(Boolean.FALSE);
        U4.f_2.b(this.$coroutineScope, null, null, new OrderOptionAction(this.$repository, iIntValue, this.$context, this.$coroutineScope, this.$nameState, this.$typeState, this.$taxState, null), 3);
        return Unit.INSTANCE;
    }
}
