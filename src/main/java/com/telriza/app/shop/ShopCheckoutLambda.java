/*
 * Handles the checkout action. It validates the chosen address and the goods, then hands the order
 * to ShopCheckoutCoroutine, which is passed to S4.f_2.b together with the scope. The submitting
 * state is shared with that coroutine, which receives it along with the other states. While
 * submitting is true, invoke starts nothing.
 */
package com.telriza.app.shop;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.screens.NavActions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShopCheckoutLambda implements Function0 {

    public final Context context;
    public final X4.c_2 scope;
    public final MutableState address;
    public final MutableState loading;
    public final MutableState couponState;
    public final NavActions session;
    public final LuopanRepository luopan;
    public final MutableState submitting;
    public final E0.s_2 goods;
    public final MutableState remark;
    public final MutableState payment;

    public ShopCheckoutLambda(E0.s_2 goods,Context context, X4.c_2 scope, MutableState address, MutableState submitting,LuopanRepository luopan, NavActions session,  MutableState loading, MutableState couponState,MutableState payment, MutableState remark) {
        this.goods = goods;
        this.context = context;
        this.scope = scope;
        this.address = address;
        this.submitting = submitting;
        this.luopan = luopan;
        this.session = session;
        this.couponState = loading;
        this.loading = couponState;
        this.payment = payment;
        this.remark = remark;
    }

    @Override
    public final Object invoke() {
        // The checks run in order and stop at the first one that fails. A null address shows one
        // toast and empty goods shows another; the submitting flag is consulted only after both
        // pass.
        MallAddress mallAddress = (MallAddress) this.address.getValue();
        if (mallAddress == null) {
            ShopComposables.showToast(this.context, "请选择收货地址");
        } else if (this.goods.isEmpty()) {
            ShopComposables.showToast(this.context, "没有可结算的商品");
        } else if (!((Boolean) this.submitting.getValue()).booleanValue()) {
            // 标记提交中，避免重复下单
            this.submitting.setValue(true);
            // The coroutine gets the mallAddress read above rather than a fresh read, so it works
            // with the same address that passed the null check. It is handed the couponState and
            // loading fields in that order, and the trailing null, null and 3 are passed to
            // S4.f_2.b as they stand.
            S4.f_2.b(this.scope, null, null, new ShopCheckoutCoroutine(this.luopan, mallAddress, this.context, this.session, this.couponState, this.loading, this.submitting, this.payment, this.scope, this.remark, null), 3);
        }
        return Unit.INSTANCE;
    }
}
