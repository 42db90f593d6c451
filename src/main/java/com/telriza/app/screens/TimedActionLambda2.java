/*
 * A composable lambda that redraws MemberPeriodCard from a name, a start and end value, a title
 * and a text captured at construction.
 */
package com.telriza.app.screens;

public final class TimedActionLambda2 implements I4.p_2 {
    public TimedActionLambda2(String name, long start, long end, String title, String text, int changed$iv) {
        this.name = name;
        this.start = start;
        this.end = end;
        this.title = title;
        this.text = text;
        this.changed = changed$iv;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 $composer = (u0.k_2) composerArg;
        ((Integer) changedArg).intValue();
        // start and end are forwarded in that order without change. The mask is derived from
        // changed | 1, so 0 gives 1.
        MemberCardKt.MemberPeriodCard(this.name, this.start, this.end, this.title, this.text, $composer, u0.p1_2.b(this.changed | 1));
        return u4.q_2.a;
    }

    public final String name;
    public final long start;
    public final long end;
    public final String title;
    public final String text;
    public final int changed;
}
