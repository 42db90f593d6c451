/*
 * Calls ShopStyles.ProductImage with the label, modifier, flags and subtitle fixed at
 * construction, passing along the composer from i().
 */
package com.telriza.app.shop;

public final class ShopItemComposable implements I4.p_2 {

    public final String label;
    public final G0.j_2 modifier;
    public final int flags;
    public final String subtitle;
    public final int changed;
    public final int extra;

    public ShopItemComposable(String label, G0.j_2 modifier, int flags, String subtitle, int changed, int extra) {
        this.label = label;
        this.modifier = modifier;
        this.flags = flags;
        this.subtitle = subtitle;
        this.changed = changed;
        this.extra = extra;
    }

    @Override
    public final Object i(Object composerArg, Object changedArg) {
        u0.k_2 composer = (u0.k_2)composerArg;
        ((Integer)changedArg).getClass();
        // changedArg must be an Integer for the cast, but its value is unused; only changed gets
        // the OR with 1 and u0.p1_2.b (for example 2 becomes 3), while extra passes through
        // untouched.
        int firstChanged = u0.p1_2.b(changed | 1);
        int extra = this.extra;
        ShopStyles.ProductImage(label, modifier, flags, subtitle, composer, firstChanged, extra);
        return u4.q_2.a;
    }
}
