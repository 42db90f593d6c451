/*
 * Zero-argument action whose kind decides both how target is cast and what is returned. Kind 0
 * sends ActionType.FAV to a callback, and kind 1 returns the result of RtkSession.copySession.
 * Kind 2 shows a fixed toast, kind 3 returns an Integer, and any other kind calls C2.A_2.i with 1
 * and the holder. Kinds 0 and 2 and the default return u4.q_2.a.
 */
package com.telriza.app.dianji;

import android.content.Context;

import com.telriza.app.rtk.session.RtkSession;
import com.telriza.app.shop.ShopComposables;
import com.telriza.app.screens.PaipanScreenKt;

public final class MultiActionLambda implements I4.a_2 {
    public final int kind;
    public final Object target;

    public MultiActionLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object a() {
        Object p0 = this.target;
        switch (this.kind) {
            case 0: {
                ActionType type = ActionType.FAV;
                I4.l_2 onAction = (I4.l_2) p0;
                onAction.b(type);
                return u4.q_2.a;
            }
            case 1:
                return RtkSession.copySession((RtkSession) p0);
            case 2: {
                // The toast says the return request was submitted and is waiting for the
                // merchant's review.
                String message = "退货申请已提交,等待商家审核";
                Context context = (Context) p0;
                ShopComposables.showToast(context, message);
                return u4.q_2.a;
            }
            case 3: {
                e0.k_2 first = v4.r_2.m0(((e0.D_2) p0).j().j());
                // v4.r_2.m0 can yield null, and then the result is 0 rather than that element's
                // getIndex().
                return Integer.valueOf(first != null ? first.getIndex() : 0);
            }
            default: {
                int ZERO = PaipanScreenKt.ZERO;
                C2.A_2.i(1, (u0.k0_2) p0);
                return u4.q_2.a;
            }
        }
    }
}
