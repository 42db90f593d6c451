/*
 * Forwards two stored objects to one of three row functions chosen by id, casting them to what
 * that function takes. Id 0 gets a String and a callback, id 1 gets a Coupon and a callback, and
 * any other id gets two Strings.
 */
package com.telriza.app.ui2;

public final class DispatchComposable2 implements K4.p_2 {

    public final int id;
    public final Object $inputObject;
    public final Object $mobileCallback;
    public final int flags;

    /**
     * obj goes into $mobileCallback and obj1 into $inputObject. As a result, obj is always the
     * leading argument of the chosen function, whatever the field names suggest.
     */
    public DispatchComposable2(int flags, int id, Object obj, Object obj1) {
        this.id = id;
        this.$mobileCallback = obj;
        this.$inputObject = obj1;
        this.flags = flags;
    }

    @Override
    public final Object i(Object p0, Object p1) {
        int i = this.id;
        t0.k_2 composer = (t0.k_2) p0;
        ((Number) p1).intValue();
        // A mismatch between id and the stored types only shows up here, as a ClassCastException
        // when i runs, not at construction.
        switch (i) {
            case 0:
                RulerScreens.ActionRow(
                        (String) this.$mobileCallback,
                        (K4.a_2) this.$inputObject,
                        composer,
                        I4.a_2.x(this.flags | 1)
                );
                break;
            case 1:
                MemberCatalog.CouponItem(
                        (com.telriza.app.member.Coupon) this.$mobileCallback,
                        (K4.a_2) this.$inputObject,
                        composer,
                        I4.a_2.x(this.flags | 1)
                );
                break;
            default:
                V4ScreensSurveyKt.LabelValue(
                        (String) this.$mobileCallback,
                        (String) this.$inputObject,
                        composer,
                        I4.a_2.x(this.flags | 1)
                );
                break;
        }
        return w4.q_2.a;
    }
}
