/*
 * Replays a stored V4ScreensDHubKt.showOptionRow call with a supplied composer, forwarding the
 * title, index, selected flag, color, enabled flag, and the click and delete callbacks.
 */
package com.telriza.app.ui2;

public final class ItemComposable implements K4.Function2 {
    public final String title;
    public final int index;
    public final boolean selected;
    /**
     * color is kept as a raw long and passed on without conversion.
     */
    public final long color;
    public final boolean enabled;
    public final K4.Function0 onClick;
    public final K4.Function0 onDelete;
    public final int changed;

    public ItemComposable(String title, int index, boolean selected, long color, boolean enabled, K4.Function0 onClick, K4.Function0 onDelete, int changed) {
        this.title = title;
        this.index = index;
        this.selected = selected;
        this.color = color;
        this.enabled = enabled;
        this.onClick = onClick;
        this.onDelete = onDelete;
        this.changed = changed;
    }

    @Override // K4.Function2
    public final Object invoke(Object obj, Object obj2) {
        t0.Composer composer = (t0.Composer) obj;
        ((Number) obj2).intValue();
        // The flags come from the stored changed with bit 0 set; the int given to invoke is
        // discarded. Keep the argument order aligned with showOptionRow, since the two booleans
        // and two callbacks could be swapped silently.
        int x = I4.a_2.x(this.changed | 1);
        String title = this.title;
        boolean selected = this.selected;
        V4ScreensDHubKt.showOptionRow(title, this.index, selected, this.color, this.enabled, this.onClick, this.onDelete, composer, x);
        return w4.Unit.INSTANCE;
    }
}
