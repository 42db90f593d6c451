/*
 * Wraps a call to V4ScreensDHubKt.TitleRow as a two-argument K4.p_2. The stored title, message and
 * flag are passed with the composer, then I4.a_2.x of text ORed with 1, and finally step, in that
 * order.
 */
package com.telriza.app.ui2;

public final class DialogAction implements K4.p_2 {
    public final String message;
    public final boolean element;
    public final int text;
    public final int step;
    public final String title;

    public DialogAction(String str, String str2, boolean z, int i, int i2) {
        this.title = str;
        this.message = str2;
        this.element = z;
        this.text = i;
        this.step = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Integer) obj2).intValue();
        int changed = I4.a_2.x(this.text | 1);
        V4ScreensDHubKt.TitleRow(this.title, this.message, this.element, composer, changed, this.step);
        return w4.q_2.a;
    }
}
