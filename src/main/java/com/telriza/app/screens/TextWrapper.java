/*
 * Captures two strings and calls AlignScreenKt.LabeledText for kind 0 or
 * SurveyScreensKt.StatusHeader for any other kind, each with the value string first and the label
 * string second.
 */
package com.telriza.app.screens;

public final class TextWrapper implements I4.p_2 {
    public final int $$changed;
    public final String $label;
    public final String $value;
    public final int kind;

    /**
     * The first string becomes $value and the last $label; between them, the first int is the flag
     * word and the second is the kind.
     */
    public TextWrapper(String str, int i, int i2, String str2) {
        this.kind = i2;
        this.$value = str;
        this.$label = str2;
        this.$$changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        int n2 = this.kind;
        final u0.k_2 composer = (u0.k_2) obj;
        final Integer obj3 = (Integer) obj2;
        switch (n2) {
            case 0: {
                obj3.intValue();
                final int n = u0.p1_2.b(this.$$changed | 1);
                AlignScreenKt.LabeledText(this.$value, this.$label, composer, n);
                return u4.q_2.a;
            }
            default: {
                obj3.intValue();
                final int n = u0.p1_2.b(this.$$changed | 1);
                SurveyScreensKt.StatusHeader(this.$value, this.$label, composer, n);
                return u4.q_2.a;
            }
        }
    }
}
