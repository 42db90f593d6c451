/*
 * Stores the arguments for ArchiveScreens.SettingItem, including a title, a description, a long
 * type, an item list and two callbacks. It forwards them on each call with the low flag bit set.
 */
package com.telriza.app.ui2;

import java.util.List;

public final class ListRenderer implements K4.p_2 {
    public final String description;
    public final int extraFlags;
    public final int flags;
    /**
     * The list is kept by reference, not copied. Any change made to it by the caller appears in
     * later calls.
     */
    public final List items;
    public final K4.a_2 onClick;
    public final K4.q_2 onSelect;
    public final String title;
    public final long type;

    public ListRenderer(String title2, String description2, long type2, List items2, K4.a_2 onClick2, K4.q_2 onSelect2, int flags2, int extraFlags2) {
        this.title = title2;
        this.description = description2;
        this.type = type2;
        this.items = items2;
        this.onClick = onClick2;
        this.onSelect = onSelect2;
        this.flags = flags2;
        this.extraFlags = extraFlags2;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        t0.k_2 composer = (t0.k_2) p0;
        ((Integer) p1).getClass();
        ArchiveScreens.SettingItem(this.title, this.description, this.type, this.items, this.onClick, this.onSelect, composer, I4.a_2.x(this.flags | 1), this.extraFlags);
        return w4.q_2.a;
    }
}
