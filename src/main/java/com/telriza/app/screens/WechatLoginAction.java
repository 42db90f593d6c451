/*
 * Starts a WeChat member purchase at most once while the started flag is set. Each call clears the
 * in-progress state. Only when $started is false does it set $started and launch
 * MemberBuyCoroutine with the repository, presenter, price, context and the error, result and
 * started holders.
 */
package com.telriza.app.screens;

import android.content.Context;
import com.telriza.app.luopanapi.LuopanRepository;

public final class WechatLoginAction implements I4.a_2 {
    public final u0.n0_2 $inProgress;
    public final S4.E_2 $scope;
    public final u0.n0_2 $started;
    public final LuopanRepository $api;
    public final PackageVm $presenter;
    public final Double $price;
    public final Context $context;
    public final u0.n0_2 $error;
    public final u0.n0_2 $result;

    public WechatLoginAction(u0.n0_2 inProgress, S4.E_2 scope, u0.n0_2 started, LuopanRepository api, PackageVm presenter, Double price, Context context, u0.n0_2 error, u0.n0_2 result) {
        this.$inProgress = inProgress;
        this.$scope = scope;
        this.$started = started;
        this.$api = api;
        this.$presenter = presenter;
        this.$price = price;
        this.$context = context;
        this.$error = error;
        this.$result = result;
    }

    @Override
    public final Object a() {
        // This runs on every call, including calls that launch nothing because a purchase has
        // already started.
        this.$inProgress.setValue(false);
        // The flag is set to true before the launch, so a second call before it changes back
        // cannot start another coroutine.
        if (!((Boolean) this.$started.getValue()).booleanValue()) {
            u0.n0_2 started = this.$started;
            started.setValue(true);
            LuopanRepository api = this.$api;
            PackageVm presenter = this.$presenter;
            Double price = this.$price;
            Context context = this.$context;
            u0.n0_2 error = this.$error;
            u0.n0_2 result = this.$result;
            // The method string "wechat" is fixed here. The same scope and started holder are
            // handed to the coroutine, which can therefore read or change them.
            S4.f_2.b(this.$scope, null, null, new MemberBuyCoroutine(api, presenter, "wechat", price, context, error, result, this.$scope, started, null), 3);
        }
        return u4.q_2.a;
    }
}
