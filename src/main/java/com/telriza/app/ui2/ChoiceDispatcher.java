/*
 * Adapts one of two sheet composables to the two-argument K4.p_2 shape: type 0 calls
 * V4ScreensCKt.importZuoSheet and any other value calls V4ScreensDHubKt.renderAddRecordSheet. The
 * generic address field is cast per branch, so it must be a K4.l_2 for type 0 and a String
 * otherwise. The three K4.a_2 callbacks are passed on in constructor order, which is stored as
 * onSelect, icon and onClick.
 */
package com.telriza.app.ui2;

public final class ChoiceDispatcher implements K4.p_2 {
    public final Object address;
    public final K4.a_2 icon;
    public final K4.a_2 onClick;
    public final K4.a_2 onSelect;
    public final int changed;
    public final int type;

    public ChoiceDispatcher(Object obj, K4.a_2 function, K4.a_2 function2, K4.a_2 function3, int i, int i2) {
        this.type = i2;
        this.address = obj;
        this.onSelect = function;
        this.icon = function2;
        this.onClick = function3;
        this.changed = i;
    }

    @Override
    public final Object i(Object obj, Object obj2) {
        switch (this.type) {
            case 0:
                t0.k_2 composer = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                // In both branches the Integer argument is read and dropped, and changed is ORed
                // with 1 before it goes to I4.a_2.x.
                int changedFlags = I4.a_2.x(this.changed | 1);
                V4ScreensCKt.importZuoSheet((K4.l_2) this.address, this.onSelect, this.icon, this.onClick, composer, changedFlags);
                return w4.q_2.a;
            default:
                t0.k_2 composer2 = (t0.k_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags2 = I4.a_2.x(this.changed | 1);
                V4ScreensDHubKt.renderAddRecordSheet((String) this.address, this.onSelect, this.icon, this.onClick, composer2, changedFlags2);
                return w4.q_2.a;
        }
    }
}
