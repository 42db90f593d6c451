/*
 * Replays a ProjectPageKt.menuItem call with the stored icon, title, click action and arrow flag
 * whenever i is invoked with a composer.
 */
package com.telriza.app.screens;

/** Re-invokes the menu item composable when its scope recomposes. */
public final class MenuItemRestart implements I4.p_2 {
    public MenuItemRestart(String icon, String title, I4.a_2 onClick, boolean showArrow, int changedVal, int changedVal1) {
        this.icon = icon;
        this.title = title;
        this.onClick = onClick;
        this.showArrow = showArrow;
        this.changedVal = changedVal;
        this.changedVal1 = changedVal1;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        u0.k_2 composer = (u0.k_2) p0;
        int $dirty = u0.p1_2.b(this.changedVal | 1);
        // Only changedVal goes through u0.p1_2.b with its low bit forced on; changedVal1 is passed
        // on exactly as stored.
        ProjectPageKt.menuItem(this.icon, this.title, this.onClick, this.showArrow, composer, $dirty, this.changedVal1);
        return u4.q_2.a;
    }
    public final String icon;
    public final String title;
    public final I4.a_2 onClick;
    public final boolean showArrow;
    public final int changedVal;
    public final int changedVal1;
}
