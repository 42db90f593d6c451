/*
 * Starts a purchase over the "wechat" channel. It first hides the option by setting visibleState
 * to false, then passes the package, scope, name state, repository, price, context and two more
 * states to MemberCatalog.startPurchase.
 */
package com.telriza.app.ui2;

import android.content.Context;
import com.telriza.app.luopanapi.LuopanRepository;

public final class ClearWechatAction implements K4.a_2 {
    public ClearWechatAction(t0.p0_2 visibleState, PackageOption luopan, U4.E_2 scope, t0.p0_2 nameState, LuopanRepository settings, Double price, Context context, t0.p0_2 stateH, t0.p0_2 stateI) {
        this.visibleState = visibleState;
        this.luopan = luopan;
        this.scope = scope;
        this.nameState = nameState;
        this.settings = settings;
        this.price = price;
        this.context = context;
        this.stateH = stateH;
        this.stateI = stateI;
    }

    @Override
    public final Object c() {
        t0.p0_2 visibleState = this.visibleState;
        Boolean hidden = Boolean.FALSE;
        // Visibility is turned off before the purchase call, so it stays off even if startPurchase
        // throws.
        visibleState.setValue(hidden);
        PackageOption luopan = this.luopan;
        U4.E_2 scope = this.scope;
        t0.p0_2 nameState = this.nameState;
        LuopanRepository settings = this.settings;
        // price is a boxed Double and is forwarded as-is, including null.
        Double price = this.price;
        Context context = this.context;
        t0.p0_2 stateH = this.stateH;
        t0.p0_2 stateI = this.stateI;
        // The channel is fixed, so this action always starts the "wechat" flow; other channels
        // need a different literal.
        MemberCatalog.startPurchase(luopan, scope, nameState, settings, price, context, stateH, stateI, "wechat");
        return w4.q_2.a;
    }
    public final t0.p0_2 visibleState;
    public final PackageOption luopan;
    public final U4.E_2 scope;
    public final t0.p0_2 nameState;
    public final LuopanRepository settings;
    public final Double price;
    public final Context context;
    public final t0.p0_2 stateH;
    public final t0.p0_2 stateI;
}
