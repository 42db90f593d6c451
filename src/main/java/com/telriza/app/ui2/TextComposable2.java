/*
 * Renders one text through one of two functions chosen by mode: 0 uses
 * V6InnerPageScreensKt.ErrorMessage, and any other value uses LiuyaoLunarScreen.MessageText.
 */
package com.telriza.app.ui2;

public final class TextComposable2 implements K4.p_2 {
    public final int mode;
    public final String text;
    public final int flags;

    /**
     * The constructor's second argument becomes flags and its third becomes mode, which is not the
     * order the fields are declared in.
     */
    public TextComposable2(String str, int i, int i2) {
        this.mode = i2;
        this.text = str;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                V6InnerPageScreensKt.ErrorMessage(this.text, (t0.k_2) obj, I4.a_2.x(this.flags | 1));
                return w4.q_2.a;
            default:
                LiuyaoLunarScreen.MessageText(this.text, (t0.k_2) obj, I4.a_2.x(this.flags | 1));
                return w4.q_2.a;
        }
    }
}
