/*
 * Repeats one of three composable calls, chosen by kind, reusing four Object slots whose meaning
 * depends on the call. Kind 0 calls InvoiceSheet, kind 1 calls ToolTile, and any other kind calls
 * PlateInfoCard. Each call first sets bit 0 of the stored changed value and maps it through
 * I4.a_2.x.
 */
package com.telriza.app.shop;

import com.telriza.app.rike.QimenChart;
import com.telriza.app.ui2.HomeScreens;
import com.telriza.app.ui2.RikeQimenScreensKt;

public final class DispatchComposable implements K4.p_2 {
    public final int kind;
    public final Object $subject;
    public final Object $action;
    public final Object $onClose;
    public final Object $plate;
    public final int $$changed;

    /**
     * For kind 0 the slots hold an InvoiceInfo, two callbacks and a K4.l_2. For kind 2 they hold a
     * QimenChart.Plate, a v4.b0_2, a String and a K4.l_2, so $action and $onClose are not
     * callbacks in that case.
     */
    public DispatchComposable(Object subject, Object action, Object onClose, K4.l_2 plate, int changed, int kind) {
        this.kind = kind;
        this.$subject = subject;
        this.$action = action;
        this.$onClose = onClose;
        this.$plate = plate;
        this.$$changed = changed;
    }

    /**
     * This constructor always produces kind 1. It stores icon in $subject, label in $onClose,
     * modifier in $plate and onClick in $action, which is the order ToolTile reads them back in.
     */
    public DispatchComposable(String icon, String label, F0.j_2 modifier, K4.a_2 onClick, int changed) {
        this.kind = 1;
        this.$subject = icon;
        this.$onClose = label;
        this.$plate = modifier;
        this.$action = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object i(Object o, Object o1) {
        // Any kind other than 0 or 1, including negative values, reaches PlateInfoCard, and a
        // mismatched kind fails at the first cast.
        switch (this.kind) {
            case 0:
                {
                    t0.k_2 composer = (t0.k_2) o;
                    ((Integer) o1).intValue();
                    int flags = I4.a_2.x(this.$$changed | 1);
                    OrderConfirmScreenKt.InvoiceSheet((InvoiceInfo) this.$subject, (K4.a_2) this.$action, (K4.a_2) this.$onClose, (K4.l_2) this.$plate, composer, flags);
                    return w4.q_2.a;
                }
            case 1:
                {
                    t0.k_2 composer = (t0.k_2) o;
                    ((Integer) o1).intValue();
                    int flags = I4.a_2.x(this.$$changed | 1);
                    HomeScreens.ToolTile((String) this.$subject, (String) this.$onClose, (F0.j_2) this.$plate, (K4.a_2) this.$action, composer, flags);
                    return w4.q_2.a;
                }
            default:
                {
                    t0.k_2 composer = (t0.k_2) o;
                    ((Integer) o1).intValue();
                    int flags = I4.a_2.x(this.$$changed | 1);
                    RikeQimenScreensKt.PlateInfoCard((QimenChart.Plate) this.$subject, (v4.b0_2) this.$action, (String) this.$onClose, (K4.l_2) this.$plate, composer, flags);
                    return w4.q_2.a;
                }
        }
    }
}
