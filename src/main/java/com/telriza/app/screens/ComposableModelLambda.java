/*
 * Replays RikeSchoolsScreensKt.JJJAoJiBody with the captured Ctx and position, passing the k_2
 * from the invocation and the captured flag int after its lowest bit is set and it goes through
 * p1_2.b.
 */
package com.telriza.app.screens;

import I4.p_2;
import com.telriza.app.rike.Ctx;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ComposableModelLambda implements p_2 {
    public final Ctx $model;
    public final int $position;
    public final int $$changed;

    public ComposableModelLambda(Ctx ctx, int i, int i2) {
        this.$model = ctx;
        this.$position = i;
        this.$$changed = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        int updateChanged = p1_2.b(this.$$changed | 1);
        RikeSchoolsScreensKt.JJJAoJiBody(this.$model, this.$position, composer, updateChanged);
        return q_2.a;
    }
}
