/*
 * No-argument action whose behaviour the variant fixes at construction; target is cast to whatever
 * that variant needs. Variant 0 starts DianjiSpeech with a Context, 1 returns an index, 2 runs a
 * CallbackHolder's callback, and any other value passes -1 and a MutableIntState to L2.j_2.j.
 */
package com.telriza.app.dianji;

import android.content.Context;

import androidx.compose.runtime.MutableIntState;

import com.telriza.app.ui2.V4ScreensDHubKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiActionRunner implements Function0 {
    public final int variant;
    public final Object target;

    public MultiActionRunner(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object obj = this.target;
        switch (this.variant) {
            case 0:
                DianjiSpeech.INSTANCE.getClass();
                DianjiSpeech.start((Context) obj);
                return Unit.INSTANCE;
            case 1:
                // Returns the item's getIndex, or 0 when x4.s_2.m0 yields null; this is the only
                // branch that returns something other than Unit.
                e0.j_2 itemInfo = x4.s_2.m0(((e0.D_2) obj).j().j());
                return Integer.valueOf(itemInfo != null ? itemInfo.getIndex() : 0);
            case 2:
                ((CallbackHolder) obj).getCallback().invoke();
                return Unit.INSTANCE;
            default:
                int spacing = V4ScreensDHubKt.DEFAULT_SPACING;
                L2.j_2.j(-1, (MutableIntState) obj);
                return Unit.INSTANCE;
        }
    }
}
