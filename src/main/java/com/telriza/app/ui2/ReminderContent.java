/*
 * Wraps one call to V4ScreensSurveyKt.showLabeledText as a two-argument K4.p_2. The constructor
 * takes the int first and the strings last: str becomes title and str2 becomes element.
 */
package com.telriza.app.ui2;

public final class ReminderContent implements K4.p_2 {
    public final String title;
    public final long gap;
    public final String element;
    public final int text;

    public ReminderContent(int i, long j, String str, String str2) {
        this.title = str;
        this.gap = j;
        this.element = str2;
        this.text = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        int changed = I4.a_2.x(this.text | 1);
        V4ScreensSurveyKt.showLabeledText(this.title, this.gap, this.element, composer, changed);
        return w4.q_2.a;
    }
}
