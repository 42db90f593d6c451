/*
 * Wraps a no-argument callback so that c() first stores $scale through FontScale.setFontScale and
 * only then runs $next, so the next step sees the new scale.
 */
package com.telriza.app.ui2;

import com.telriza.app.settings.FontScale;

public final class SettingWriter implements K4.a_2 {
    public final K4.a_2 $next;
    public final FontScale $this_apply;
    public final float $scale;

    public SettingWriter(FontScale fontScale, float f, K4.a_2 noArgFunction) {
        this.$this_apply = fontScale;
        this.$scale = f;
        this.$next = noArgFunction;
    }

    @Override
    public final Object c() {
        FontScale.setFontScale(this.$scale);
        this.$next.c();
        return w4.q_2.a;
    }
}
