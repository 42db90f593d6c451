/*
 * Captures a title, text, time, item list and two callbacks for BackupScreens.settingsItem, and
 * calls it with them on every call to i.
 */
package com.telriza.app.screens;

import java.util.List;

public final class ListInvoker implements I4.p_2 {
    public final String title;
    public final String text;
    public final long time;
    public final List items;
    public final I4.a_2 callback;
    public final I4.q_2 onDone;
    public final int flags;
    /**
     * Passed unchanged as the final argument; only flags is changed before the call.
     */
    public final int index;

    public ListInvoker(String title, String text, long time, List items, I4.a_2 callback, I4.q_2 onDone, int flags, int index) {
        this.title = title;
        this.text = text;
        this.time = time;
        this.items = items;
        this.callback = callback;
        this.onDone = onDone;
        this.flags = flags;
        this.index = index;
    }

    @Override
    public final Object i(final Object composer, final Object changed) {
        ((Number)changed).intValue();
        // The list reference is passed as stored, so settingsItem sees whatever the list holds
        // when i runs. flags 0 goes in as 1.
        BackupScreens.settingsItem(this.title, this.text, this.time, this.items, this.callback, this.onDone, (u0.k_2)composer, u0.p1_2.b(this.flags | 1), this.index);
        return u4.q_2.a;
    }
}
