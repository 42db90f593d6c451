/*
 * Sends a preset to the callback: the Integer 1 for caseIndex 0, otherwise a new ChoiceLabel with
 * the text "红鸾".
 */
package com.telriza.app.ui2;

public final class RedPresetAction implements K4.a_2 {
    public RedPresetAction(int caseIndex, K4.l_2 callback) {
        this.caseIndex = caseIndex;
        this.callback = callback;
    }

    @Override
    public final Object c() {
        switch (caseIndex) {
            case 0: {
                Integer integer = 1;
                K4.l_2 callback = this.callback;
                callback.b(integer);
                return w4.q_2.a;
            }
            // Every non-zero caseIndex, negatives included, takes this branch and builds a fresh
            // label on each call.
            default:
                ChoiceLabel label = new ChoiceLabel("红鸾");
                K4.l_2 callback = this.callback;
                callback.b(label);
                return w4.q_2.a;
        }
    }
    public final int caseIndex;
    public final K4.l_2 callback;
}
