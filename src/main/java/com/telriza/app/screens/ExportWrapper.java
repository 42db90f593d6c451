/*
 * Captures a title, a long value, a text, an enabled flag and a click action for one
 * V4ScreensDHubKt.AddItemRow call, which i makes with the given composer.
 */
package com.telriza.app.screens;

public final class ExportWrapper implements I4.p_2 {
    public final boolean $enabled;
    public final long $flags;
    public final I4.a_2 $onClick;
    public final String $title;
    public final String $text;
    public final int $$changed;
    public final int $$default;

    /**
     * The long second argument is kept as $flags and passed through untouched.
     */
    public ExportWrapper(String str, long j, String str2, boolean p3, I4.a_2 onClick, int i, int i2) {
        this.$title = str;
        this.$flags = j;
        this.$text = str2;
        this.$enabled = p3;
        this.$onClick = onClick;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override
    public final Object i(Object obj, Object obj1) {
        final u0.k_2 $composer = (u0.k_2) obj;
        ((Integer) obj1).intValue();
        // Only $$changed gets bit 0 set before conversion; $$default goes to AddItemRow exactly as
        // stored.
        final int $changed = u0.p1_2.b(this.$$changed | 1);
        V4ScreensDHubKt.AddItemRow(this.$title, this.$flags, this.$text, this.$enabled, this.$onClick, $composer, $changed, this.$$default);
        return u4.q_2.a;
    }
}
