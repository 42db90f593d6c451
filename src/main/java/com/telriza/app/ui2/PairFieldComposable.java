/*
 * Stores the title, subtitle, date, note and two callbacks for one
 * V6InnerPageScreensKt.CaseListItem and renders that item when i runs, with obj as the t0.k_2
 * argument.
 */
package com.telriza.app.ui2;

public final class PairFieldComposable implements K4.p_2 {
    public final String title;
    public final String subtitle;
    public final String date;
    public final String note;
    public final K4.a_2 onClick;
    public final K4.a_2 onDelete;
    public final int flags;

    public PairFieldComposable(String str, String str2, String str3, String str4, K4.a_2 function0, K4.a_2 function02, int i) {
        this.title = str;
        this.subtitle = str2;
        this.date = str3;
        this.note = str4;
        this.onClick = function0;
        this.onDelete = function02;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        // All four text values are Strings, so their order here must match CaseListItem's
        // parameters by position; swapping two of them still compiles.
        V6InnerPageScreensKt.CaseListItem(this.title, this.subtitle, this.date, this.note, this.onClick, this.onDelete, (t0.k_2) obj, I4.a_2.x(this.flags | 1));
        return w4.q_2.a;
    }
}
