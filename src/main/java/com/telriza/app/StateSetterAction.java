/*
 * Resets or flips one shared state holder whenever c() is called, with the action picked by a
 * fixed kind number. Each instance pairs a kind with the state it writes. Most kinds store a
 * constant: false, true, null or a string. Kind 0 also clears the user session first, and kind 1
 * alternates a panel mode. Every branch returns w4.q_2.a, so callers get the same value whatever
 * was done.
 */
package com.telriza.app;

import com.telriza.app.dianji.PanelMode;
import com.telriza.app.dist.DistScreensKt;
import com.telriza.app.ui2.ComposeWidgets;
import com.telriza.app.ui2.CompassScreenKt;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;
import com.telriza.app.ui2.V4ScreensSurveyKt;

import session.UserSession;

public final class StateSetterAction implements K4.a_2 {
    /**
     * Selects the branch in c(). Kinds 0 to 19 have their own cases, and every other value,
     * negatives included, falls to the default, which stores true.
     */
    public final int kind;
    /**
     * The holder every branch writes. The value stored depends on the kind: a Boolean, a
     * PanelMode, a String or null.
     */
    public final t0.p0_2 state;

    public StateSetterAction(int i, t0.p0_2 mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                // The session is cleared before the state is set to false, so the session is
                // already empty by the time the state changes.
                UserSession.INSTANCE.getClass();
                UserSession.clear();
                this.state.setValue(false);
                return w4.q_2.a;
            // Kind 1 alternates the panel. A current value of PanelMode.SETTINGS becomes NONE, and
            // any other value, NONE or null included, becomes SETTINGS. Starting from NONE,
            // openSettings is true and SETTINGS is stored; a second call stores NONE.
            case 1:
                Object value = this.state.getValue();
                PanelMode panelMode = PanelMode.SETTINGS;
                boolean openSettings = value != panelMode;
                Object value2 = openSettings ? panelMode : PanelMode.NONE;
                t0.p0_2 mutableState = this.state;
                if (openSettings) {
                    mutableState.setValue(value2);
                } else {
                    mutableState.setValue(value2);
                }
                return w4.q_2.a;
            case 2:
                this.state.setValue("");
                return w4.q_2.a;
            case 3:
                int i = DistScreensKt.DistModuleId;
                this.state.setValue(false);
                return w4.q_2.a;
            case 4:
                this.state.setValue(false);
                return w4.q_2.a;
            case 5:
                this.state.setValue(null);
                return w4.q_2.a;
            case 6:
                this.state.setValue(false);
                return w4.q_2.a;
            case 7:
                this.state.setValue(null);
                return w4.q_2.a;
            case 8:
                this.state.setValue(null);
                return w4.q_2.a;
            case 9:
                this.state.setValue(false);
                return w4.q_2.a;
            case 10:
                int i2 = V4ScreensCKt.DEFAULT_PADDING;
                this.state.setValue("hh");
                return w4.q_2.a;
            case 11:
                this.state.setValue(null);
                return w4.q_2.a;
            case 12:
                this.state.setValue("cat");
                return w4.q_2.a;
            case 13:
                int i3 = V4ScreensDHubKt.DEFAULT_SPACING;
                this.state.setValue(false);
                return w4.q_2.a;
            case 14:
                this.state.setValue(null);
                return w4.q_2.a;
            case 15:
                this.state.setValue(false);
                return w4.q_2.a;
            case 16:
                this.state.setValue(true);
                return w4.q_2.a;
            case 17:
                // Kind 17 writes through CompassScreenKt.setFlag instead of calling setValue
                // directly.
                CompassScreenKt.setFlag(this.state, false);
                return w4.q_2.a;
            case 18:
                this.state.setValue(true);
                return w4.q_2.a;
            case 19:
                int i4 = V4ScreensSurveyKt.GUIDANCE_TAG_ID;
                this.state.setValue(null);
                return w4.q_2.a;
            default:
                int i5 = ComposeWidgets.DEFAULT_GAP;
                this.state.setValue(true);
                return w4.q_2.a;
        }
    }
}
