/*
 * Stores three strings, a long value and a K4.a_2 action, so that i can later call
 * LijiScreenKt.OptionCard with them and the t0.k_2 object it receives.
 */
package com.telriza.app.ui2;

public final class LongKeyedComposable implements K4.p_2 {
    public final String $icon;
    public final String $title;
    public final String $desc;
    public final long $colorVal;
    public final K4.a_2 $action;
    public final int $changed;

    public LongKeyedComposable(String icon, String title, String desc, long colorVal, K4.a_2 action, int changed) {
        this.$icon = icon;
        this.$title = title;
        this.$desc = desc;
        this.$colorVal = colorVal;
        this.$action = action;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        // The low bit of the captured mask is set before I4.a_2.x; for example, 0 becomes 1 and 1
        // stays 1.
        int flags = this.$changed | 1;
        LijiScreenKt.OptionCard(this.$icon, this.$title, this.$desc, this.$colorVal, this.$action, composer, I4.a_2.x(flags));
        return w4.q_2.a;
    }
}
