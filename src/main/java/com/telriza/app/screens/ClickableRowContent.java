/*
 * Stores the arguments for one call to V4ScreensDHubKt.showGenderChip and makes that call each
 * time i is invoked, casting the first argument to u0.k_2 and passing the stored flags with bit 0
 * forced on through u0.p1_2.b, so flags of 4 become 5.
 */
package com.telriza.app.screens;

public final class ClickableRowContent implements I4.p_2 {
    public final String title;
    public final boolean enabled;
    public final long color;
    public final G0.j_2 modifier;
    public final I4.a_2 onClick;
    public final int flags;

    public ClickableRowContent(String title, boolean enabled, long color, G0.j_2 modifier, I4.a_2 onClick, int flags) {
        this.title = title;
        this.enabled = enabled;
        this.color = color;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object i(Object $composer, Object $changed) {
        u0.k_2 composer = (u0.k_2) $composer;
        ((Integer) $changed).intValue();
        V4ScreensDHubKt.showGenderChip(this.title, this.enabled, this.color, this.modifier, this.onClick, composer, u0.p1_2.b(this.flags | 1));
        return u4.q_2.a;
    }
}
