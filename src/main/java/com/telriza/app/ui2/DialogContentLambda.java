/*
 * Holds the arguments for one of two ruler draw calls and replays them when i(...) is called with
 * a composer. The field i is fixed by whichever constructor ran, and it selects drawRulerMeasure
 * or RulerScreens.ValueDisplay. $label and role are stored as Object and cast back to the types
 * that variant stored.
 */
package com.telriza.app.ui2;

public final class DialogContentLambda implements K4.p_2 {
    public final String $title;
    public final float $value;
    public final Object $label;
    public final Object role;
    public final int changed;
    public final int i;

    /**
     * Variant 1 needs label to be a String and role a K4.a_2, because the default branch of i(...)
     * casts them to those types.
     */
    public DialogContentLambda(String title, float value, String label, K4.a_2 role, int changed) {
        this.i = 1;
        this.$title = title;
        this.$value = value;
        this.$label = label;
        this.role = role;
        this.changed = changed;
    }

    /**
     * Variant 0 takes its arguments in a different order from variant 1, and case 0 casts label to
     * Double and role to m4.e_2.
     */
    public DialogContentLambda(String title, Double label, m4.e_2 role, float value, int changed) {
        this.i = 0;
        this.$title = title;
        this.$label = label;
        this.role = role;
        this.$value = value;
        this.changed = changed;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.i) {
            case 0:
                t0.k_2 composer = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                // In both branches the stored changed value gets its lowest bit set and then goes
                // through I4.a_2.x. The Integer argument is only unboxed, so a null there throws
                // NullPointerException.
                int changedFlags = I4.a_2.x(this.changed | 1);
                V4ScreensDHubKt.drawRulerMeasure(this.$title, (Double) this.$label, (m4.e_2) this.role, this.$value, composer, changedFlags);
                return w4.q_2.a;
            default:
                t0.k_2 composer2 = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = I4.a_2.x(this.changed | 1);
                RulerScreens.ValueDisplay(this.$title, this.$value, (String) this.$label, (K4.a_2) this.role, composer2, changedFlags2);
                return w4.q_2.a;
        }
    }
}
