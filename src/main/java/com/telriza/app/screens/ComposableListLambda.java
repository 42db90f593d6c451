/*
 * Replays RikeSchoolsScreensKt.JJJZhengTiBody with the captured Ctx, int position and List,
 * together with the k_2 given on invocation and the captured flag int with its lowest bit set.
 */
package com.telriza.app.screens;

import I4.p_2;
import com.telriza.app.rike.Ctx;
import java.util.List;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ComposableListLambda implements p_2 {
    public final Ctx $model;
    public final int $position;
    /**
     * The List is held by reference, so any later change its owner makes to it is seen when the
     * call is replayed.
     */
    public final List $names;
    public final int $$changed;

    public ComposableListLambda(Ctx ctx, int i, List list, int i2) {
        this.$model = ctx;
        this.$position = i;
        this.$names = list;
        this.$$changed = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        int updateChanged = p1_2.b(this.$$changed | 1);
        RikeSchoolsScreensKt.JJJZhengTiBody(this.$model, this.$position, this.$names, composer, updateChanged);
        return q_2.a;
    }
}
