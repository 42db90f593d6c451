/*
 * Sets the state to the captured text. When i is 0 it first saves the text through
 * DeviceInfo.setText, and other values of i only update the state.
 */
package com.telriza.app.ui2;

import prefs.DeviceInfo;

public final class TextSaveAction implements K4.a_2 {
    public final int i;
    public final String text;
    public final t0.p0_2 state;

    public TextSaveAction(String text, t0.p0_2 state, int i) {
        this.i = i;
        this.text = text;
        this.state = state;
    }

    @Override
    public final Object c() {
        String text = this.text;
        t0.p0_2 state = this.state;
        switch (this.i) {
            case 0:
                DeviceInfo.INSTANCE.getClass();
                // The text is saved before the state update, so if setText throws, the state keeps
                // its old value.
                DeviceInfo.setText(text);
                state.setValue(text);
                return w4.q_2.a;
            default:
                int i = ComposeWidgets.DEFAULT_GAP;
                state.setValue(text);
                return w4.q_2.a;
        }
    }
}
