/*
 * Holds the arguments for one of two composable calls, chosen by which constructor ran: the G0.j_2
 * and I4.q_2 constructor sets kind 0 and later calls SurveyScreens.ContentPanel, and the
 * RikeTypes.Ctx constructor sets kind 1 and later calls RikeBodyScreensKt.ZhengTiBody.
 */
package com.telriza.app.screens;

import com.telriza.app.rike.RikeTypes;

import java.util.List;

public final class CallWrapper implements I4.p_2 {
    public final Object $p0;
    public final Object $p1;
    public final int kind;
    /**
     * Its role depends on kind: for kind 0 it is the flag word that gets bit 0 set, and for kind 1
     * it is passed unchanged as the int second argument of ZhengTiBody.
     */
    public final int $$changed;
    public final int $$default;

    public CallWrapper(G0.j_2 modifier, I4.q_2 content, int i, int i2) {
        this.kind = 0;
        this.$p0 = modifier;
        this.$p1 = content;
        this.$$changed = i;
        this.$$default = i2;
    }

    public CallWrapper(RikeTypes.Ctx ctx, int i, List list, int i2) {
        this.kind = 1;
        this.$p0 = ctx;
        this.$$changed = i;
        this.$p1 = list;
        this.$$default = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int n2 = this.kind;
        final u0.k_2 composer = (u0.k_2) obj;
        final Integer v0 = (Integer) obj2;
        switch (n2) {
            case 0: {
                v0.intValue();
                int n = u0.p1_2.b(this.$$changed | 1);
                SurveyScreens.ContentPanel((G0.j_2) this.$p0, (I4.q_2) this.$p1, composer, n, this.$$default);
                return u4.q_2.a;
            }
            default: {
                v0.intValue();
                // In kind 1 the roles flip: $$default, not $$changed, is OR-ed with 1 and
                // converted, while $$changed is passed as it is.
                int n = u0.p1_2.b(this.$$default | 1);
                RikeBodyScreensKt.ZhengTiBody((RikeTypes.Ctx) this.$p0, this.$$changed, (List) this.$p1, composer, n);
                return u4.q_2.a;
            }
        }
    }
}
