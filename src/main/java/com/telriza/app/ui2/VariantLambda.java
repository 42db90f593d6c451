/*
 * Stores the arguments for one of two calls, Widgets.DrawBearingGauge or
 * MagDeclScreensKt.ConvCard, and makes the chosen call when i runs. The constructor used sets
 * $variant. i then casts the shared Object fields back to the types that constructor stored, so
 * each field means something different in each variant.
 */
package com.telriza.app.ui2;

public final class VariantLambda implements K4.p_2 {
    // 0 draws the bearing gauge, 1 the conversion card
    public final int $variant;
    public final double primary;
    public final boolean flag;
    public final double secondary;
    /**
     * first, second and label are typed Object because they hold Double, Double and String for
     * variant 0, but K4.l_2, K4.l_2 and K4.a_2 for variant 1.
     */
    public final Object first;
    public final Object second;
    public final Object label;
    public final int $changed;

    public VariantLambda(double primary, boolean flag, double secondary, K4.l_2 first, K4.l_2 second, K4.a_2 label, int changed) {
        this.$variant = 1;
        this.primary = primary;
        this.flag = flag;
        this.secondary = secondary;
        this.first = first;
        this.second = second;
        this.label = label;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        // Any $variant other than 0 takes the default branch. The casts there succeed only because
        // the constructor with primary first stored K4 types in these fields.
        switch (this.$variant) {
            case 0:
                t0.k_2 composer = (t0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = I4.a_2.x(this.$changed | 1);
                Widgets.DrawBearingGauge((Double) this.first, (Double) this.second, (String) this.label, this.primary, this.secondary, this.flag, composer, changedFlags);
                return w4.q_2.a;
            default:
                t0.k_2 composer2 = (t0.k_2) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags2 = I4.a_2.x(this.$changed | 1);
                MagDeclScreensKt.ConvCard(this.primary, this.flag, this.secondary, (K4.l_2) this.first, (K4.l_2) this.second, (K4.a_2) this.label, composer2, changedFlags2);
                return w4.q_2.a;
        }
    }

    /**
     * The parameter order here matches the argument order of DrawBearingGauge, just as the other
     * constructor's order matches ConvCard.
     */
    public VariantLambda(Double first, Double second, String label, double primary, double secondary, boolean flag, int changed) {
        this.$variant = 0;
        this.first = first;
        this.second = second;
        this.label = label;
        this.primary = primary;
        this.secondary = secondary;
        this.flag = flag;
        this.$changed = changed;
    }
}
