/*
 * Repeats one of two composable calls, depending on which constructor built the object. The first
 * constructor records a TypeIcon call and the second an aoJiBody call. Both share the C$data slot,
 * and its runtime type follows kind.
 */
package com.telriza.app.ui2;

import com.telriza.app.rike.data.AoJiData;

public final class TypeIconBodyRecompose implements K4.p_2 {

    /**
     * 0 means C$data holds the F0.j_2 modifier for TypeIcon. 1 means it holds the AoJiData for
     * aoJiBody.
     */
    public final int kind;
    public final int C$value;
    public final Object C$data;
    public final int C$$changed;

    public TypeIconBodyRecompose(int value, int changed, F0.j_2 modifier) {
        this.kind = 0;
        this.C$value = value;
        this.C$data = modifier;
        this.C$$changed = changed;
    }

    public TypeIconBodyRecompose(AoJiData data, int value, int changed) {
        this.kind = 1;
        this.C$data = data;
        this.C$value = value;
        this.C$$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        Integer num = (Integer) changedArg;
        // Any kind other than 0 takes the aoJiBody branch. The cast of C$data there relies on the
        // second constructor having set it.
        switch (this.kind) {
            case 0:
                num.intValue();
                int changedFlags = I4.a_2.x(this.C$$changed | 1);
                // TypeIcon takes the flags before the modifier and the composer last, unlike the
                // other calls in this package.
                MineComposablesKt.TypeIcon(this.C$value, changedFlags, (F0.j_2) this.C$data, composer);
                return w4.q_2.a;
            default:
                num.intValue();
                int changedFlags2 = I4.a_2.x(this.C$$changed | 1);
                V4ScreensRikeSchoolsKt.aoJiBody((AoJiData) this.C$data, this.C$value, composer, changedFlags2);
                return w4.q_2.a;
        }
    }
}
