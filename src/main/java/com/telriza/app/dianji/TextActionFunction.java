/*
 * Forwards two stored objects to one of three small screen functions chosen by kind. Kind 0 shows
 * CenteredMessage from a String and a ReadColors, and kind 1 shows ReselectAxisButton from a
 * G0.j_2 and an action. Any other kind shows ShowLabelValue from two Strings.
 */
package com.telriza.app.dianji;

import com.telriza.app.screens.SurveyScreens;
import com.telriza.app.screens.V4ScreensDHubKt;

public final class TextActionFunction implements I4.p_2 {
    public final int kind;
    public final int flags;
    public final Object first;
    public final Object second;

    /**
     * Nothing checks that first and second match the kind; a mismatch only shows up as a
     * ClassCastException when i runs.
     */
    public TextActionFunction(int flags, int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.flags = flags;
    }

    @Override
    public final Object i(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                u0.k_2 $composer = (u0.k_2) composer;
                ((Integer) changed).intValue();
                int changedFlags = u0.p1_2.b(this.flags | 1);
                DianjiReadScreenKt.CenteredMessage((String) this.first, (ReadColors) this.second, $composer, changedFlags);
                return u4.q_2.a;
            }
            case 1: {
                u0.k_2 $composer = (u0.k_2) composer;
                ((Integer) changed).intValue();
                // ReselectAxisButton takes the flag value first and the composer last, unlike the
                // other two branches.
                SurveyScreens.ReselectAxisButton(u0.p1_2.b(this.flags | 1), (G0.j_2) this.first, (I4.a_2) this.second, $composer);
                return u4.q_2.a;
            }
            default: {
                u0.k_2 $composer = (u0.k_2) composer;
                ((Integer) changed).intValue();
                int changedFlags = u0.p1_2.b(this.flags | 1);
                V4ScreensDHubKt.ShowLabelValue((String) this.first, (String) this.second, $composer, changedFlags);
                return u4.q_2.a;
            }
        }
    }
}
