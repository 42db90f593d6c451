/*
 * Runs one of sixteen fixed updates on a single captured state holder, chosen by the integer kind
 * set at construction, and returns w4.q_2.a in every branch. Most kinds write a constant (true,
 * false, null, a string or a title and link pair). Kind 9 instead steps a stored count down by one
 * and persists the new count through QingNangPrefs.
 */
package com.telriza.app.shop;

import com.telriza.app.qingnang.QingNangPrefs;
import com.telriza.app.ui2.ComposeWidgets;
import com.telriza.app.ui2.MallScreensKt;
import com.telriza.app.ui2.PanelScreensKt;
import com.telriza.app.ui2.RouteGeometry;

/**
 * kind picks the branch in c(), and state is the only data any branch touches, so the value type
 * held in state must match what that kind writes or reads.
 */
public final class ShopPayStateAction implements K4.a_2 {
    public final int kind;
    public final t0.p0_2 state;

    public ShopPayStateAction(int kind, t0.p0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object c() {
        t0.p0_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                mutableState.setValue(true);
                return w4.q_2.a;
            case 1:
                // Stores a w4.j_2 built from the agreement title text and a link rather than a
                // flag, so whatever reads this state must expect that pair or null.
                mutableState.setValue(new w4.j_2<>("用户服务协议", "https://app.example/luopanapi/legal/agreement"));
                return w4.q_2.a;
            case 2:
                mutableState.setValue(null);
                return w4.q_2.a;
            case 3:
                mutableState.setValue(null);
                return w4.q_2.a;
            case 4:
                {
                    int unused = MallScreensKt.ERROR_INVALID_PHONE;
                    mutableState.setValue("gy");
                    return w4.q_2.a;
                }
            case 5:
                this.state.setValue(Boolean.valueOf(false));
                return w4.q_2.a;
            case 6:
                this.state.setValue(Boolean.valueOf(true));
                return w4.q_2.a;
            case 7:
                this.state.setValue(Boolean.valueOf(false));
                return w4.q_2.a;
            case 8:
                mutableState.setValue(null);
                return w4.q_2.a;
            case 9:
                // Decrements only when the current value is above zero, so the count never goes
                // below 0. For example, a value of 3 becomes 2 and setReadStep(2) is called, while
                // 0 is left alone and nothing is saved. The value must be a Number or the cast
                // throws ClassCastException.
                if (((Number) this.state.getValue()).intValue() > 0) {
                    this.state.setValue(Integer.valueOf(((Number) this.state.getValue()).intValue() - 1));
                    // Reads the value back after the write, so the persisted step is the
                    // decremented count.
                    QingNangPrefs.setReadStep(((Number) this.state.getValue()).intValue());
                }
                return w4.q_2.a;
            case 10:
                {
                    int unused = PanelScreensKt.DEFAULT_STATE;
                    this.state.setValue(Boolean.valueOf(false));
                    return w4.q_2.a;
                }
            case 11:
                this.state.setValue(Boolean.valueOf(false));
                return w4.q_2.a;
            case 12:
                this.state.setValue(Boolean.valueOf(false));
                return w4.q_2.a;
            case 13:
                this.state.setValue(Boolean.valueOf(true));
                return w4.q_2.a;
            case 14:
                this.state.setValue(Boolean.valueOf(true));
                return w4.q_2.a;
            case 15:
                {
                    int unused = RouteGeometry.GUIDANCE_TAG_ID;
                    mutableState.setValue(null);
                    return w4.q_2.a;
                }
            // Any kind outside 0 to 15, negative kinds included, ends up here and sets the state
            // to true.
            default:
                {
                    int unused = ComposeWidgets.DEFAULT_GAP;
                    mutableState.setValue(Boolean.valueOf(true));
                    return w4.q_2.a;
                }
        }
    }
}
