/*
 * Stores three strings, two booleans, an action and flags, and replays them into
 * V4ScreensCKt.AxisOptionItem each time i runs with a composer.
 */
package com.telriza.app.ui2;

public final class TitledComposable implements K4.p_2 {
    public final String title;
    public final String subtitle;
    public final String hint;
    public final boolean enabled;
    public final boolean checked;
    public final K4.a_2 onClick;
    public final int flags;

    /**
     * The int and the action come first here, ahead of the strings and booleans.
     */
    public TitledComposable(int i, K4.a_2 noArgFunction, String str, String str2, String str3, boolean z, boolean z2) {
        this.title = str;
        this.subtitle = str2;
        this.hint = str3;
        this.enabled = z;
        this.checked = z2;
        this.onClick = noArgFunction;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 composer = (t0.k_2) obj;
        ((Number) obj2).getClass();
        // AxisOptionItem takes the processed flags first and the action second. The composer comes
        // before enabled and checked, so the order differs from the fields'.
        V4ScreensCKt.AxisOptionItem(I4.a_2.x(this.flags | 1), this.onClick, this.title, this.subtitle, this.hint, composer, this.enabled, this.checked);
        return w4.q_2.a;
    }
}
