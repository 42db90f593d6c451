/*
 * Serves two draw calls from one class: the constructor used fixes $kind, and i() switches on it
 * to call HomeScreens.RtkGuideSheet or ResultCards.showResult. $payload and $extra are untyped and
 * are cast in i(), so their types must match the kind set alongside them.
 */
package com.telriza.app.ui2;

import com.telriza.app.rike.CcResult;

public final class RikeActionRunner implements K4.p_2 {
    public final int $kind;
    public final Object $payload;
    public final boolean $accent;
    public final Object $extra;
    public final int $$changed;

    /**
     * Kind 1: $payload is the CcResult and $extra is the String passed to showResult after the
     * accent flag.
     */
    public RikeActionRunner(CcResult ccResult, boolean z, String str, int i) {
        this.$kind = 1;
        this.$payload = ccResult;
        this.$accent = z;
        this.$extra = str;
        this.$$changed = i;
    }

    /**
     * Kind 0: $payload and $extra are the two no-argument functions, passed to RtkGuideSheet in
     * that order after $accent.
     */
    public RikeActionRunner(boolean z, K4.a_2 noArgFunction, K4.a_2 noArgFunction2, int i) {
        this.$kind = 0;
        this.$accent = z;
        this.$payload = noArgFunction;
        this.$extra = noArgFunction2;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                t0.k_2 composer = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = I4.a_2.x(this.$$changed | 1);
                HomeScreens.RtkGuideSheet(this.$accent, (K4.a_2) this.$payload, (K4.a_2) this.$extra, composer, updateChangedFlags);
                return w4.q_2.a;
            default:
                t0.k_2 composer2 = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = I4.a_2.x(this.$$changed | 1);
                ResultCards.showResult((CcResult) this.$payload, this.$accent, (String) this.$extra, composer2, updateChangedFlags2);
                return w4.q_2.a;
        }
    }
}
