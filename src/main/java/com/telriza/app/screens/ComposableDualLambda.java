/*
 * One class serves two different composables: the constructor used decides whether invocation
 * calls HomeScreenUi.showStatItem or TianxiScreenKt.InfoCard with the captured values. Both paths
 * read the same fields, and $content holds either an N0.C_2 or a C0.a_2, depending on the
 * constructor.
 */
package com.telriza.app.screens;

import C0.a_2;
import I4.p_2;
import N0.C_2;
import u0.k_2;
import u0.p1_2;
import u4.q_2;

public final class ComposableDualLambda implements p_2 {
    // Selects which of the two composables is drawn
    public final int kind;
    public final String $title;
    public final long $start;
    public final String $subtitle;
    public final String $unit;
    public final long $end;
    /**
     * Typed as Object because its type depends on kind; the switch in i casts it back, and the
     * cast matches because kind and $content are always set together by the same constructor.
     */
    public final Object $content;
    public final int $$changed;

    public ComposableDualLambda(String str, long j, String str2, String str3, long j2, a_2 composableLambda, int i) {
        this.kind = 1;
        this.$title = str;
        this.$start = j;
        this.$subtitle = str2;
        this.$unit = str3;
        this.$end = j2;
        this.$content = composableLambda;
        this.$$changed = i;
    }

    /**
     * Kind 0 takes the two longs after the three strings, while the other constructor interleaves
     * them; each constructor stores its arguments in the order its target call expects.
     */
    public ComposableDualLambda(String str, String str2, String str3, long j, long j2, C_2 scope, int i) {
        this.kind = 0;
        this.$title = str;
        this.$subtitle = str2;
        this.$unit = str3;
        this.$start = j;
        this.$end = j2;
        this.$content = scope;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                k_2 composer = (k_2) obj;
                ((Number) obj2).intValue();
                int updateChanged = p1_2.b(this.$$changed | 1);
                HomeScreenUi.showStatItem(this.$title, this.$subtitle, this.$unit, this.$start, this.$end, (C_2) this.$content, composer, updateChanged);
                return q_2.a;
            default:
                k_2 composer2 = (k_2) obj;
                ((Number) obj2).intValue();
                int updateChanged2 = p1_2.b(this.$$changed | 1);
                a_2 composableLambda = (a_2) this.$content;
                TianxiScreenKt.InfoCard(this.$title, this.$start, this.$subtitle, this.$unit, this.$end, composableLambda, composer2, updateChanged2);
                return q_2.a;
        }
    }
}
