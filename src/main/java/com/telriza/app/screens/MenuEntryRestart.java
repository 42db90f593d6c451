/*
 * Captures the arguments of one MineScreenComponents.menuEntry call, including both accent
 * colours, the size, the modifier and the click action. Each time i is called, it replays them
 * unchanged with the new composer; the second argument p1 is not used.
 */
package com.telriza.app.screens;

/** Re-invokes the menu entry composable when its scope recomposes. */
public final class MenuEntryRestart implements I4.p_2 {
    public MenuEntryRestart(int groupId, String label, String desc, N0.O_2 accentColor, N0.O_2 accentColor2, long size, G0.j_2 modifier, I4.a_2 onClick, int flags) {
        this.groupId = groupId;
        this.label = label;
        this.desc = desc;
        this.accentColor = accentColor;
        this.accentColor2 = accentColor2;
        this.size = size;
        this.modifier = modifier;
        this.onClick = onClick;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        u0.k_2 composer = (u0.k_2) p0;
        // The lowest bit of flags is set before u0.p1_2.b converts it, so flags 0 becomes 1 and
        // flags 6 becomes 7.
        int $dirty = u0.p1_2.b(this.flags | 1);
        MineScreenComponents.menuEntry(this.groupId, this.label, this.desc, this.accentColor, this.accentColor2, this.size, this.modifier, this.onClick, composer, $dirty);
        return u4.q_2.a;
    }
    public final int groupId;
    public final String label;
    public final String desc;
    public final N0.O_2 accentColor;
    public final N0.O_2 accentColor2;
    public final long size;
    public final G0.j_2 modifier;
    public final I4.a_2 onClick;
    public final int flags;
}
