/*
 * Chooses one of two composables by constructor: the int-and-callback constructor sets kind 0 and
 * calls RikeDetailScreensKt.MethodSelector, and the RikeTypes.Ctx constructor sets kind 1 and
 * calls RikeBodyScreensKt.AoJiBody; in both, $position is passed as the int argument.
 */
package com.telriza.app.screens;

import com.telriza.app.rike.RikeTypes;

public final class TargetActionWrapper implements I4.p_2 {
    public final int $$changed;
    public final Object $p0;
    public final int $position;
    public final int kind;

    /**
     * Here the first int is the position and the second the flag word.
     */
    public TargetActionWrapper(int i, int i2, I4.l_2 unary) {
        this.kind = 0;
        this.$position = i;
        this.$p0 = unary;
        this.$$changed = i2;
    }

    /**
     * Same int order as the other constructor: position, then flag word.
     */
    public TargetActionWrapper(RikeTypes.Ctx ctx, int i, int i2) {
        this.kind = 1;
        this.$p0 = ctx;
        this.$position = i;
        this.$$changed = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int n = this.kind;
        final u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        switch (n) {
            case 0: {
                final I4.l_2 unary = (I4.l_2) this.$p0;
                int n2 = u0.p1_2.b(this.$$changed | 1);
                RikeDetailScreensKt.MethodSelector(this.$position, unary, composer, n2);
                return u4.q_2.a;
            }
            default: {
                final RikeTypes.Ctx ctx = (RikeTypes.Ctx) this.$p0;
                int n2 = u0.p1_2.b(this.$$changed | 1);
                RikeBodyScreensKt.AoJiBody(ctx, this.$position, composer, n2);
                return u4.q_2.a;
            }
        }
    }
}
