/*
 * Validates and starts an order submission. c reads the selected address, checks that the D0.u_2
 * list is not empty, refuses to start while a submission is in progress, and then launches
 * OrderSubmitCoroutine in the captured scope. A problem found before the launch only shows a toast
 * and changes no state.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.NavigationActions;

public final class SettleAction implements K4.a_2 {
    public final D0.u_2 $addresses;
    public final Context $context;
    public final Z4.c_2 $scope;
    public final t0.p0_2 $selectedAddressState$delegate;
    public final t0.p0_2 $submitting$delegate;
    public final LuopanRepository $luopanRepository;
    public final NavigationActions $navigator;
    public final t0.p0_2 $submitError$delegate;
    public final t0.p0_2 $error$delegate;
    public final t0.p0_2 $showGuide$delegate;
    public final t0.p0_2 $submitErrorDialog$delegate;

    public SettleAction(D0.u_2 addresses, Context context, Z4.c_2 scope, t0.p0_2 selectedAddressState,
            t0.p0_2 submitting, LuopanRepository luopanRepository, NavigationActions navigator, t0.p0_2 submitError,
            t0.p0_2 error, t0.p0_2 showGuide, t0.p0_2 submitErrorDialog) {
        this.$addresses = addresses;
        this.$context = context;
        this.$scope = scope;
        this.$selectedAddressState$delegate = selectedAddressState;
        this.$submitting$delegate = submitting;
        this.$luopanRepository = luopanRepository;
        this.$navigator = navigator;
        this.$submitError$delegate = submitError;
        this.$error$delegate = error;
        this.$showGuide$delegate = showGuide;
        this.$submitErrorDialog$delegate = submitErrorDialog;
    }

    @Override
    public final Object c() {
        MallAddress mallAddress = (MallAddress) this.$selectedAddressState$delegate.getValue();
        Context context = this.$context;
        // The address is checked first, so when there is no address and the list is also empty,
        // only the address toast appears.
        if (mallAddress == null) {
            ToastUtils.showToast(context, "请选择收货地址");
            return w4.q_2.a;
        }
        // An empty list from the first constructor argument stops the call with a toast before the
        // submitting flag is touched.
        if (this.$addresses.isEmpty()) {
            ToastUtils.showToast(context, "没有可结算的商品");
            return w4.q_2.a;
        }
        t0.p0_2 mutableState = this.$submitting$delegate;
        // If submitting is already true the call returns silently, so repeated taps launch at most
        // one coroutine while the flag stays true.
        if ((Boolean) mutableState.getValue()) {
            return w4.q_2.a;
        }
        // The flag is set before the launch, and the same state object is handed to the coroutine
        // together with the address, context, navigator, error states, guide state and scope.
        mutableState.setValue(Boolean.TRUE);
        U4.f_2.b(this.$scope, null, null, new OrderSubmitCoroutine(this.$luopanRepository, mallAddress, context, this.$navigator, this.$submitError$delegate, this.$error$delegate, mutableState, this.$showGuide$delegate, this.$scope, this.$submitErrorDialog$delegate, null), 3);
        return w4.q_2.a;
    }
}
