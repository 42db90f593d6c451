/*
 * Writes to two t0.p0_2 states when c runs. Kind 0 sets the primary state to false and stores text
 * into the secondary state. Any other kind reads the primary state as a String and may save it
 * through QingNangStore.saveNote with text as the key. It then sets the secondary state to false
 * whether or not a note was saved.
 */
package com.telriza.app.dist;

import com.telriza.app.qingnang.QingNangStore;
import com.telriza.app.ui2.QingNangScreenKt;

public final class StateUpdateActionB implements K4.a_2 {

    public final int kind;
    public final String text;
    /**
     * Holds a Boolean for kind 0 but a String for other kinds, so its contents must match the kind
     * given at construction or the cast in c fails.
     */
    public final t0.p0_2 primaryState;
    public final t0.p0_2 secondaryState;

    public StateUpdateActionB(String text, t0.p0_2 primaryState, t0.p0_2 secondaryState, int kind) {
        this.kind = kind;
        this.text = text;
        this.primaryState = primaryState;
        this.secondaryState = secondaryState;
    }

    @Override
    public final Object c() {
        t0.p0_2 second = this.secondaryState;
        String value = this.text;
        t0.p0_2 first = this.primaryState;
        switch (this.kind) {
            case 0: {
                // reading the static field makes sure DistScreensKt is initialised
                int marker = DistScreensKt.initMarker;
                first.setValue(Boolean.FALSE);
                second.setValue(value);
                return w4.q_2.a;
            }
            default: {
                // reading the static field makes sure QingNangScreenKt is initialised
                int marker = QingNangScreenKt.initMarker;
                // only non-blank input is stored, trimmed, under the given key
                if (!S4.p_2.Y((String) first.getValue())) {
                    String trimmed = S4.p_2.s0((String) first.getValue()).toString();
                    QingNangStore.saveNote(value, trimmed);
                }
                second.setValue(Boolean.FALSE);
                return w4.q_2.a;
            }
        }
    }
}
