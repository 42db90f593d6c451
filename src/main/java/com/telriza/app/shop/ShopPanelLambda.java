package com.telriza.app.shop;

public final class ShopPanelLambda implements K4.p_2 {
    public final String title;
    public final String subtitle;
    public final boolean enabled;
    public final float scale;
    public final K4.l_2 listener;
    public final int flags;

    public ShopPanelLambda(String str, String str2, boolean z, float f, K4.l_2 function1, int i) {
        this.title = str;
        this.subtitle = str2;
        this.enabled = z;
        this.scale = f;
        this.listener = function1;
        this.flags = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        t0.k_2 k = (t0.k_2) obj;
        ((Integer) obj2).getClass();
        int x = I4.a_2.x(this.flags | 1);
        OrderDetailScreenKt.LabeledField(this.title, this.subtitle, this.enabled, this.scale, this.listener, k, x);
        return w4.q_2.a;
    }
}
