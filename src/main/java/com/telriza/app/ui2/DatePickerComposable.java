/*
 * Holds three strings, a long and a modifier, and passes them in that order to
 * V4ScreensSurveyKt.LabeledValueRow whenever i runs with a composer.
 */
package com.telriza.app.ui2;

public final class DatePickerComposable implements K4.p_2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final long date;
    public final F0.j_2 modifier;
    public final int flags;

    public DatePickerComposable(String str, String str2, String str3, long j, F0.j_2 modifier, int i) {
        this.title = str;
        this.subtitle = str2;
        this.hint = str3;
        this.date = j;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).intValue();
        // flags gets its lowest bit set and goes through I4.a_2.x before the call. date is passed
        // unchanged as the fourth argument.
        V4ScreensSurveyKt.LabeledValueRow(this.title, this.subtitle, this.hint, this.date, this.modifier, composer, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
