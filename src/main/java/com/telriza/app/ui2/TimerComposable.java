/*
 * Replays a stored RtkComposablesKt.iconBadge call with a supplied composer, passing the icon
 * resource id, tint, badge number and badge color unchanged.
 */
package com.telriza.app.ui2;

public final class TimerComposable implements K4.Function2 {
    public final int iconRes;
    public final long tint;
    public final int badge;
    public final long badgeColor;
    public final int changed;

    public TimerComposable(int iconRes, long tint, int badge, long badgeColor, int changed) {
        this.iconRes = iconRes;
        this.tint = tint;
        this.badge = badge;
        this.badgeColor = badgeColor;
        this.changed = changed;
    }

    @Override // K4.Function2
    public final Object invoke(Object obj, Object obj2) {
        t0.Composer composer = (t0.Composer) obj;
        ((Number) obj2).intValue();
        // Only the stored changed value, with bit 0 set, is used as flags; the int given to invoke
        // is dropped.
        RtkComposablesKt.iconBadge(this.iconRes, this.tint, this.badge, this.badgeColor, composer, I4.a_2.x(this.changed | 1));
        return w4.Unit.INSTANCE;
    }
}
