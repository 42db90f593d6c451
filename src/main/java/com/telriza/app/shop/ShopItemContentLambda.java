/*
 * Forwards seven stored values and the composer to OrderConfirmScreenKt.LabelValueRow each time i
 * runs, with flags passed through I4.a_2.x after its lowest bit is set.
 */
package com.telriza.app.shop;

public final class ShopItemContentLambda implements K4.p_2 {
    public final String label;
    public final String subtitle;
    public final long timestamp;
    public final float ratio;
    public final boolean enabled;
    public final int flags;
    public final int mode;

    public ShopItemContentLambda(float ratio, int flags, int mode, long timestamp, String label, String subtitle, boolean enabled) {
        this.label = label;
        this.subtitle = subtitle;
        this.timestamp = timestamp;
        this.ratio = ratio;
        this.enabled = enabled;
        this.flags = flags;
        this.mode = mode;
    }

    @Override
    public final Object i(Object o, Object o1) {
        t0.k_2 composer = (t0.k_2) o;
        ((Integer) o1).getClass();
        int x = I4.a_2.x(flags | 1);
        String label = this.label;
        boolean enabled = this.enabled;
        int mode = this.mode;
        String subtitle = this.subtitle;
        long timestamp = this.timestamp;
        // LabelValueRow takes its arguments in a different order from this constructor, so
        // positions must be kept in step when either signature changes.
        OrderConfirmScreenKt.LabelValueRow(ratio, x, mode, timestamp, label, subtitle, composer, enabled);
        return w4.q_2.a;
    }
}
