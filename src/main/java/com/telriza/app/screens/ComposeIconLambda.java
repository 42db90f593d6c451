/*
 * Stores a divination result, a scaler and an icon size so AlmanacScreen.ResultIcon can be called
 * again later. i takes the composer as its first argument and ignores the second. It passes
 * changed OR'd with 1 through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class ComposeIconLambda implements I4.p_2 {
    public final DivinationResult result;
    public final DimensionScaler scaler;
    public final int changed;
    public final float size;

    public ComposeIconLambda(DivinationResult result, DimensionScaler scaler, float size, int changed) {
        this.result = result; this.scaler = scaler; this.size = size; this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        AlmanacScreen.ResultIcon(result, this.scaler, this.size, composer, u0.p1_2.b(changed | 1));
        return u4.q_2.a;
    }
}
