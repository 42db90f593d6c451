/*
 * Forwards title, subtitle, hint, id and style to SurveyScreensKt.DetailItem each time i is
 * called. The changed argument is cast and ignored; the stored flags get their lowest bit set and
 * pass through u0.p1_2.b.
 */
package com.telriza.app.screens;

public final class TitleContent implements I4.p_2 {

    public final String title;
    public final String subtitle;
    public final String hint;
    public final long id;
    public final G0.j_2 style;
    public final int flags;



    public TitleContent(String title, String subtitle, String hint, long id, G0.j_2 style, int flags) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.id = id;
        this.style = style;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composerObj, Object changedObj) {
        u0.k_2 composer = (u0.k_2) composerObj;
        ((Integer) changedObj).intValue();
        int updatedFlags = u0.p1_2.b(flags | 1);
        SurveyScreensKt.DetailItem(title, subtitle, hint, id, style, composer, updatedFlags);
        return u4.q_2.a;
    }
}
