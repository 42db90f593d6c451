/*
 * Replays OrderDetailScreenKt.InfoRow with the stored values and the t0.k_2 when i is called.
 */
package com.telriza.app.shop;

public final class ShopLayoutLambda implements K4.p_2 {
    public final String name;
    public final String label;
    public final long time;
    public final boolean flag;
    public final float scale;
    public final int offsetX;
    public final int offsetY;

    /**
     * The constructor takes its arguments in a different order from the fields: the float, the two
     * ints and the long come first, then the two strings and the boolean.
     */
    public ShopLayoutLambda(float f, int i, int i2, long j, String str, String str2, boolean z) {
        this.name = str;
        this.label = str2;
        this.time = j;
        this.flag = z;
        this.scale = f;
        this.offsetX = i;
        this.offsetY = i2;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 k = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        // Only offsetX has its low bit set and goes through I4.a_2.x. offsetY is passed unchanged
        // as the third argument.
        int x = I4.a_2.x(this.offsetX | 1);
        OrderDetailScreenKt.InfoRow(this.scale, x, this.offsetY, this.time, this.name, this.label, k, this.flag);
        return w4.q_2.a;
    }
}
