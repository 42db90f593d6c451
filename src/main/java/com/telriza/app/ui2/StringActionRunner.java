/*
 * Holds one title string and dispatches on $kind in i(): 0 draws it with
 * V4ScreensDHubKt.showTitle2 and any other value with drawFortuneLabel, both given $$changed with
 * bit 0 set.
 */
package com.telriza.app.ui2;

public final class StringActionRunner implements K4.p_2 {
    public final int $kind;
    public final int $$changed;
    public final String $title;

    /**
     * The middle int is $$changed and the last is $kind, so StringActionRunner(t, 0, 1) selects
     * drawFortuneLabel with flags 0.
     */
    public StringActionRunner(String str, int i, int i2) {
        this.$kind = i2;
        this.$title = str;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.$kind) {
            case 0:
                t0.k_2 composer = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags = I4.a_2.x(this.$$changed | 1);
                V4ScreensDHubKt.showTitle2(this.$title, composer, updateChangedFlags);
                return w4.q_2.a;
            default:
                t0.k_2 composer2 = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = I4.a_2.x(this.$$changed | 1);
                V4ScreensDHubKt.drawFortuneLabel(this.$title, composer2, updateChangedFlags2);
                return w4.q_2.a;
        }
    }
}
