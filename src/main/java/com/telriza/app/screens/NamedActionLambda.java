/*
 * A composable lambda that redraws MemberEntryRow with a time, an action, a name and a label
 * captured at construction.
 */
package com.telriza.app.screens;

public final class NamedActionLambda implements I4.p_2 {
    public NamedActionLambda(int changed, long time, I4.a_2 action, String name, String label) {
        this.name = name;
        this.time = time;
        this.label = label;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // The mask derived from changed | 1 goes first and the composer goes last, matching
        // MemberEntryRow's parameter order.
        MemberCardKt.MemberEntryRow(u0.p1_2.b(this.changed | 1), this.time, this.action, this.name, this.label, $composer);
        return u4.q_2.a;
    }

    public final String name;
    public final long time;
    public final String label;
    public final I4.a_2 action;
    public final int changed;
}
