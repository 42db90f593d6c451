/*
 * Emits the fixed title string set in the constructor as bold text in AppColors.getInk color,
 * sized by E2.p_2.r(16), through q0.U1_2.b.
 */
package com.telriza.app.shop;

public final class DeleteAddressTitleComposable implements K4.p_2 {
    final String $title;

    public DeleteAddressTitleComposable() {
        this.$title = "\u5220\u9664\u6536\u8d27\u5730\u5740";
    }

    @Override
    public final Object i(Object o, Object o1) {
        t0.k_2 composer = (t0.k_2) o;
        // When the second argument's low two bits are 2 and composer.B() returns true,
        // composer.e() is called and no title is emitted.
        if ((((Number) o1).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            long fontSize = E2.p_2.r(16);
            s1.B_2 fontWeight = s1.B_2.h;
            long color = com.telriza.app.ui2.AppColors.getInk();
            q0.U1_2.b(this.$title, null, color, fontSize, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200064, 0, 131026);
        }
        return w4.q_2.a;
    }
}
