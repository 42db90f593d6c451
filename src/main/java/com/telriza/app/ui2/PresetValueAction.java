/*
 * Sends a preset value to the callback, chosen by caseIndex: the Integer 2, the compass's current
 * orientation, or a ChoiceLabel with the text "天喜".
 */
package com.telriza.app.ui2;

public final class PresetValueAction implements K4.a_2 {
    public PresetValueAction(int caseIndex, K4.l_2 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object c() {
        switch (caseIndex) {
            case 0: {
                Integer integer = 2;
                K4.l_2 callback = this.callback;
                callback.b(integer);
                return w4.q_2.a;
            }
            case 1: {
                CompassState compassState = CompassState.INSTANCE;
                compassState.getClass();
                // The orientation is passed exactly as CompassState returns it, with no check or
                // conversion.
                Float orientation = CompassState.getCurrentOrientation();
                K4.l_2 callback = this.callback;
                callback.b(orientation);
                return w4.q_2.a;
            }
            // Any caseIndex other than 0 or 1 sends a new ChoiceLabel on each call.
            default:
                ChoiceLabel label = new ChoiceLabel("天喜");
                K4.l_2 callback = this.callback;
                callback.b(label);
                return w4.q_2.a;
        }
    }
    public final int caseIndex;
    public final K4.l_2 callback;
}
