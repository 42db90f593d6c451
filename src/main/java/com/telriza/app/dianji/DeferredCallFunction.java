/*
 * Holds the arguments for one of three composable calls and replays that call when invoked with a
 * composer and a flags value. Each constructor fixes caseIndex and spreads its arguments over the
 * shared generic fields. i() then casts those fields back to the types that constructor took. The
 * mapping from field to parameter differs per case, so read first, second, third and fourth
 * together with the constructor that set caseIndex.
 */
package com.telriza.app.dianji;

import com.telriza.app.dist.DistScreensKt;
import com.telriza.app.ui2.LuopanCardsKt;

import java.util.List;
import java.util.Set;

/**
 * Restart lambdas that re-invoke a composable with the captured arguments
 * (VolumeList, ActionPairRow, pillarsCard).
 */
public final class DeferredCallFunction implements K4.p_2 {
    /** 0 = VolumeList, 1 = ActionPairRow, 2 = pillarsCard */
    public final int caseIndex;
    public final java.lang.Object first;
    public final int number;
    public final java.lang.Object second;
    public final java.lang.Object third;
    public final java.lang.Object fourth;
    public final int mask;

    public DeferredCallFunction(List list, Set set, int number, K4.l_2 function1, K4.p_2 function2, int mask) {
        caseIndex = 0;
        this.first = list;
        this.second = set;
        this.number = number;
        this.third = function1;
        this.fourth = function2;
        this.mask = mask;
    }

    public DeferredCallFunction(String str, K4.a_2 firstAction, String str2, K4.a_2 secondAction, int number, int mask) {
        caseIndex = 1;
        this.first = str;
        this.second = firstAction;
        this.third = str2;
        this.fourth = secondAction;
        this.number = number;
        this.mask = mask;
    }

    /**
     * Here the chart day goes into second and the list into first, so the default branch reads
     * second as v4.F_2 and first as List.
     */
    public DeferredCallFunction(v4.F_2 chartDay, int number, v4.X_2 rowKind, List list, K4.l_2 function1, int mask) {
        caseIndex = 2;
        this.second = chartDay;
        this.number = number;
        this.fourth = rowKind;
        this.first = list;
        this.third = function1;
        this.mask = mask;
    }

    @Override
    public final Object i(Object composerArg, Object flagsArg) {
        switch (caseIndex) {
            case 0:
                t0.k_2 composer = (t0.k_2) composerArg;
                ((Integer) flagsArg).intValue();
                // The lowest bit is forced on before the value passes through I4.a_2.x: a captured
                // mask of 6 becomes 7, and one of 7 stays 7.
                int changed = this.mask | 1;
                DianjiDetailScreenKt.VolumeList((List) this.first, (Set) this.second, this.number, (K4.l_2) this.third, (K4.p_2) this.fourth, composer, I4.a_2.x(changed));
                return w4.q_2.a;
            case 1:
                t0.k_2 composer2 = (t0.k_2) composerArg;
                ((Integer) flagsArg).getClass();
                // In this case number supplies the flags argument (number | 1) and mask is passed
                // unchanged as the last argument, which is the reverse of the other two cases.
                DistScreensKt.ActionPairRow((String) this.first, (K4.a_2) this.second, (String) this.third, (K4.a_2) this.fourth, composer2, I4.a_2.x(this.number | 1), this.mask);
                return w4.q_2.a;
            default:
                t0.k_2 composer3 = (t0.k_2) composerArg;
                ((Integer) flagsArg).intValue();
                // The flags value given to i() is cast and unboxed but never used. A non-Integer
                // throws ClassCastException and null throws NullPointerException.
                LuopanCardsKt.pillarsCard((v4.F_2) this.second, this.number, (v4.X_2) this.fourth, (List) this.first, (K4.l_2) this.third, composer3, I4.a_2.x(this.mask | 1));
                return w4.q_2.a;
        }
    }
}
