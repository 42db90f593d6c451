/*
 * Replays MemberCardKt.MemberGate with the captured NavActions, string, boolean and C0.a_2
 * content, followed by the k_2 from the invocation.
 */
package com.telriza.app.screens;

import C0.a_2;
import I4.p_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ComposableTaggedLambda implements p_2 {
    public final NavActions $condition;
    public final String $message;
    public final boolean $showLabel;
    public final a_2 $content;
    public final int $$changed;
    public final int $$default;

    public ComposableTaggedLambda(NavActions navActions, String str, boolean z, a_2 composableLambda, int i, int i2) {
        this.$condition = navActions;
        this.$message = str;
        this.$showLabel = z;
        this.$content = composableLambda;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        k_2 composer = (k_2) obj;
        ((Number) obj2).intValue();
        // $$changed gets its lowest bit set and passes through p1_2.b, while $$default goes last
        // exactly as captured; both are fixed for each instance because the fields are final.
        int updateChanged = p1_2.b(this.$$changed | 1);
        MemberCardKt.MemberGate(this.$condition, this.$message, this.$showLabel, this.$content, composer, updateChanged, this.$$default);
        return q_2.a;
    }
}
