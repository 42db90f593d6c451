/*
 * Callback that forwards its stored title, content, hint and style to LabelRowKt.showLabelRow with
 * the composer it is given.
 */
package com.telriza.app.screens;

import I4.p_2;

import u0.k_2;
import u0.p1_2;

import u4.q_2;

public final class FormFieldComposable implements p_2 {
    public final String title;
    public final String content;
    public final String hint;
    public final G0.j_2 style;
    public final int changed;
    public FormFieldComposable(String title, String content, String hint, G0.j_2 style, int changed) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        this.style = style;
        this.changed = changed;
    }
    @Override
    public final Object i(Object composer, Object changedFlags) {
        // The stored changed value is passed with bit 0 forced on, so 0 becomes 1 and 6 becomes 7;
        // changedFlags is ignored.
        LabelRowKt.showLabelRow(this.title, this.content, this.hint, this.style, ((k_2) composer), p1_2.b(this.changed | 1));
        return q_2.a;
    }
}
