/*
 * Closes the reset confirmation and then starts ConnectScreenKt.purchase with all the state that
 * call takes: a U4.E_2 scope, the status and zones text states, the repository, the view model,
 * the context and ten further states. Everything is captured once in the constructor and passed
 * through unchanged each time c() runs. It differs from ViewResetActionTwo only in the last
 * argument to purchase, 2 here and 1 there.
 */
package com.telriza.app.ui2;

import android.content.Context;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui.RtkViewModel;

public final class ViewResetAction implements K4.a_2 {
    public final t0.p0_2 $uiState1;
    public final t0.p0_2 $uiState2;
    public final t0.p0_2 $uiState3;
    public final t0.p0_2 $uiState4;
    public final t0.p0_2 $uiState5;
    public final t0.p0_2 $uiState6;
    public final t0.p0_2 $uiState7;
    public final t0.p0_2 $uiState8;
    public final t0.p0_2 $uiState9;
    public final t0.p0_2 $uiState10;
    public final Context $context;
    public final U4.E_2 $scope;
    public final LuopanRepository $repo;
    public final t0.p0_2 $showResetConfirm;
    public final t0.p0_2 $statusText;
    public final RtkViewModel $vm;
    public final t0.p0_2 $zonesText;

    /**
     * The argument order is fixed: the first state is the confirmation flag, the second and third
     * are the status and zones text, and states four to thirteen map in order to $uiState1 through
     * $uiState10.
     */
    public ViewResetAction(t0.p0_2 mutableState, U4.E_2 coroutineScope, t0.p0_2 mutableState2, t0.p0_2 mutableState3, LuopanRepository luopanRepository, RtkViewModel rtkViewModel, Context context, t0.p0_2 mutableState4, t0.p0_2 mutableState5, t0.p0_2 mutableState6, t0.p0_2 mutableState7, t0.p0_2 mutableState8, t0.p0_2 mutableState9, t0.p0_2 mutableState10, t0.p0_2 mutableState11, t0.p0_2 mutableState12, t0.p0_2 mutableState13) {
        this.$showResetConfirm = mutableState;
        this.$scope = coroutineScope;
        this.$statusText = mutableState2;
        this.$zonesText = mutableState3;
        this.$repo = luopanRepository;
        this.$vm = rtkViewModel;
        this.$context = context;
        this.$uiState1 = mutableState4;
        this.$uiState2 = mutableState5;
        this.$uiState3 = mutableState6;
        this.$uiState4 = mutableState7;
        this.$uiState5 = mutableState8;
        this.$uiState6 = mutableState9;
        this.$uiState7 = mutableState10;
        this.$uiState8 = mutableState11;
        this.$uiState9 = mutableState12;
        this.$uiState10 = mutableState13;
    }

    @Override
    public final Object c() {
        // The flag is set to false before purchase is called, so the confirmation is already
        // closed when that call begins.
        this.$showResetConfirm.setValue(Boolean.FALSE);
        ConnectScreenKt.purchase(this.$scope, this.$statusText, this.$zonesText, this.$repo, this.$vm, this.$context, this.$uiState1, this.$uiState2, this.$uiState3, this.$uiState4, this.$uiState5, this.$uiState6, this.$uiState7, this.$uiState8, this.$uiState9, this.$uiState10, 2);
        return w4.q_2.a;
    }
}
