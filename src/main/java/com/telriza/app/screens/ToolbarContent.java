/*
 * Makes the V4ScreensDHubKt.showLoginPrompt call with a stored label, integer colour, navigator
 * and flags each time i is invoked.
 */
package com.telriza.app.screens;

public final class ToolbarContent implements I4.p_2 {
    public final String label;
    public final NavActions navigator;
    public final int changedFlags;
    public final int color;

    public ToolbarContent(String label, int color, NavActions navigator, int changedFlags) {
        this.label = label;
        this.color = color;
        this.navigator = navigator;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        u0.k_2 composer = (u0.k_2) obj;
        ((Integer) obj2).intValue();
        // changedFlags has bit 0 set before u0.p1_2.b. The second argument must be an Integer,
        // though its value is unused.
        int updatedFlags = u0.p1_2.b(this.changedFlags | 1);
        V4ScreensDHubKt.showLoginPrompt(this.label, this.color, this.navigator, composer, updatedFlags);
        return u4.q_2.a;
    }
}
