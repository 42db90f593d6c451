/*
 * Runs one of two start-up actions, picked by the kind that each constructor fixes. With kind 0,
 * set by the Z4.c_2 constructor, every call to c() hands a new LoadShopHomeCoroutine built from
 * the ShopRepository and three state holders to U4.f_2.b. With kind 1, set by the Context
 * constructor, c() first reads the loading flag and only acts when it is false. It then sets the
 * flag to true and hands a ClaimTrialCoroutine to U4.f_2.b, so repeated calls while the flag stays
 * true do nothing.
 */
package com.telriza.app.shop;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.ui2.ClaimTrialCoroutine;

public final class LoadShopDataAction implements K4.a_2 {
    // 0: load the shop home, otherwise: claim a trial once
    public final int kind;
    public final U4.E_2 scope;
    public final t0.p0_2 loadingFlag;
    /**
     * Holds a ShopRepository for kind 0 and a LuopanRepository for kind 1, and c() casts it to
     * match.
     */
    public final Object source;
    public final t0.p0_2 dataState;
    /**
     * Holds a t0.p0_2 for kind 0 and a Context for kind 1.
     */
    public final Object extra;

    public LoadShopDataAction(U4.E_2 scope, Context extra, LuopanRepository source, t0.p0_2 loadingFlag, t0.p0_2 dataState) {
        kind = 1;
        this.scope = scope;
        this.loadingFlag = loadingFlag;
        this.source = source;
        this.dataState = dataState;
        this.extra = extra;
    }

    public LoadShopDataAction(Z4.c_2 scope, ShopRepository source, t0.p0_2 loadingFlag, t0.p0_2 dataState, t0.p0_2 extra) {
        kind = 0;
        this.scope = scope;
        this.source = source;
        this.loadingFlag = loadingFlag;
        this.dataState = dataState;
        this.extra = extra;
    }

    @Override
    public final Object c() {
        switch (kind) {
            case 0: {
                Z4.c_2 scope = (Z4.c_2) this.scope;
                t0.p0_2 loadingFlag = this.loadingFlag;
                t0.p0_2 extra = (t0.p0_2) this.extra;
                ShopRepository source = (ShopRepository) this.source;
                t0.p0_2 dataState = this.dataState;
                U4.f_2.b(scope, null, null, new LoadShopHomeCoroutine(source, loadingFlag, dataState, extra, null), 3);
                return w4.q_2.a;
            }
            default: {
                t0.p0_2 loadingFlag = this.loadingFlag;
                // The flag value is unboxed as a Boolean, so a null value throws here. The flag is
                // set to true before the coroutine is built, so a second call made during the
                // claim is skipped.
                if (!(Boolean) loadingFlag.getValue()) {
                    loadingFlag.setValue(Boolean.TRUE);
                    t0.p0_2 dataState = this.dataState;
                    Context context = (Context) this.extra;
                    LuopanRepository source = (LuopanRepository) this.source;
                    ClaimTrialCoroutine claimTrial = new ClaimTrialCoroutine(null, context, source, dataState, loadingFlag);
                    U4.f_2.b(this.scope, null, null, claimTrial, 3);
                }
                return w4.q_2.a;
            }
        }
    }
}
