/*
 * Carries the full argument list of ConnectScreenKt.AccountPurchaseContent so the call can be made
 * later from a two-argument callback. That list holds eight strings, seven one-argument callbacks,
 * three no-argument callbacks, three booleans, style, ratio, count and three flag words. i takes
 * the composer from its first argument and forwards every stored value in the constructor's order,
 * computing the three flag words just before the call.
 */
package com.telriza.app.screens;

public final class ScreenContent implements I4.p_2 {
    public final I4.a_2 onDismiss;
    public final String tag;
    public final I4.l_2 onSeventh;
    public final int count;
    public final boolean dismissible;

    public final int changedFlags;
    public final int changedFlags3;
    public final int changedFlags2;

    public final I4.l_2 onFourth;
    public final double ratio;
    public final I4.l_2 onSixth;
    public final I4.l_2 onSecond;

    public final String placeholder;
    public final boolean loading;
    public final String footer;
    public final I4.a_2 onPrimary;
    public final I4.l_2 onFifth;
    public final String unit;
    public final String hint;
    public final I4.a_2 onSecondary;

    public final boolean visible;

    public final I4.l_2 onFirst;
    public final String title;

    public final String subtitle;
    public final String note;
    public final int style;

    public final I4.l_2 onThird;

    /**
     * The constructor's argument order differs from the order in which the fields are declared.
     * Fields are assigned by name, so their declaration order has no effect on the forwarded call.
     */
    public ScreenContent(String title, String subtitle, String hint, String unit, String placeholder, I4.l_2 onFirst, I4.l_2 onSecond, I4.l_2 onThird, I4.l_2 onFourth, I4.l_2 onFifth, int style, I4.l_2 onSixth, double ratio, int count, I4.l_2 onSeventh, boolean visible, String tag, String note, String footer, I4.a_2 onPrimary, I4.a_2 onSecondary, boolean dismissible, I4.a_2 onDismiss, boolean loading, int changedFlags, int changedFlags2, int changedFlags3) {
        this.title = title;
        this.subtitle = subtitle;
        this.hint = hint;
        this.unit = unit;
        this.placeholder = placeholder;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.style = style;
        this.onSixth = onSixth;
        this.ratio = ratio;
        this.count = count;
        this.onSeventh = onSeventh;
        this.visible = visible;
        this.tag = tag;
        this.note = note;
        this.footer = footer;
        this.onPrimary = onPrimary;
        this.onSecondary = onSecondary;
        this.dismissible = dismissible;
        this.onDismiss = onDismiss;
        this.loading = loading;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.changedFlags3 = changedFlags3;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).getClass();
        // Only the first flag word has bit 0 set before u0.p1_2.b. For example, a first word of 0
        // becomes 1, while the second and third words go to u0.p1_2.b exactly as stored.
        int updatedFlag = u0.p1_2.b(this.changedFlags | 1);

        int updatedFlag2 = u0.p1_2.b(this.changedFlags2);

        int updatedFlag3 = u0.p1_2.b(this.changedFlags3);

        // onDismiss and loading are copied to locals. The call uses the same values as reading the
        // fields directly.
        I4.a_2 nullary = this.onDismiss;

        boolean loading = this.loading;

        // The three computed flag words are passed last, in the order first, second, third,
        // matching changedFlags, changedFlags2 and changedFlags3.
        ConnectScreenKt.AccountPurchaseContent(this.title, this.subtitle, this.hint, this.unit, this.placeholder, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.style, this.onSixth, this.ratio, this.count, this.onSeventh, this.visible, this.tag, this.note, this.footer, this.onPrimary, this.onSecondary, this.dismissible, nullary, loading, composer, updatedFlag, updatedFlag2, updatedFlag3);
        return u4.q_2.a;
    }
}
