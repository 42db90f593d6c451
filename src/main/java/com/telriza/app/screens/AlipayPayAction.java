/*
 * Runs a pay action against state holders passed in from the screen: it first sets loading to
 * false, then starts a purchase task only when the paying flag is not already true.
 */
package com.telriza.app.screens;

import android.content.Context;

import I4.a_2;

import com.telriza.app.luopanapi.LuopanRepository;

import u0.n0_2;

import u4.q_2;

public final class AlipayPayAction implements a_2 {
    public final n0_2 loading;
    public final S4.E_2 scope;
    public final n0_2 paying;
    public final LuopanRepository order;
    public final PackageVm payment;
    public final Double amount;
    public final Context context;
    public final n0_2 date;
    public final n0_2 coupon;
    public AlipayPayAction(n0_2 loading, S4.E_2 scope, n0_2 paying, LuopanRepository order, PackageVm payment, Double amount, Context context, n0_2 date, n0_2 coupon) {
        this.loading = loading;
        this.scope = scope;
        this.paying = paying;
        this.order = order;
        this.payment = payment;
        this.amount = amount;
        this.context = context;
        this.date = date;
        this.coupon = coupon;
    }
    @Override
    public final Object a() {
        this.loading.setValue(Boolean.FALSE);
        // Setting paying to TRUE before handing off the task means a second call made while it is
        // still TRUE skips the launch. The same flag is also passed into the task along with
        // scope.
        if (!(Boolean) this.paying.getValue()) {
            this.paying.setValue(Boolean.TRUE);
            MemberBuyCoroutine buyTask = new MemberBuyCoroutine(this.order, this.payment, "alipay", this.amount, this.context, this.date, this.coupon, this.scope, this.paying, null);
            S4.f_2.b(this.scope, null, null, buyTask, 3);
        }
        return q_2.a;
    }
}
