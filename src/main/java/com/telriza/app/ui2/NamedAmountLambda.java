/*
 * Stores a name, an amount and a unit, and calls V4ScreensDHubKt.ResultCard with them each time i
 * runs.
 */
package com.telriza.app.ui2;

public final class NamedAmountLambda implements K4.p_2 {
    public final String $name;
    public final double $amount;
    public final String $unit;
    public final int $changed;

    /**
     * The parameter order differs from the call order of name, amount, unit. Because name and unit
     * are both Strings, swapping them at a call site still compiles.
     */
    public NamedAmountLambda(double amount, int changed, String name, String unit) {
        this.$name = name;
        this.$amount = amount;
        this.$unit = unit;
        this.$changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        t0.k_2 composer = (t0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        int changedFlags = I4.a_2.x(this.$changed | 1);
        V4ScreensDHubKt.ResultCard(this.$name, this.$amount, this.$unit, composer, changedFlags);
        return w4.q_2.a;
    }
}
