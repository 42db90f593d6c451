/*
 * Zero-argument action that writes a fixed pair of values into two shared states, chosen by the
 * action code. The two states hold different types depending on the code: null and Booleans, a
 * LuopanMode plus a flag, or a String plus a Boolean. Callers must pair each code with states of
 * the matching type.
 */
package com.telriza.app.screens;

import app.data.AppPrefs;

public final class StateResetAction2 implements I4.a_2 {
    public final int action;
    public final u0.n0_2 state;
    public final u0.n0_2 flag;

    public StateResetAction2(u0.n0_2 state, u0.n0_2 flag, int action) {
        this.action = action;
        this.state = state;
        this.flag = flag;
    }

    @Override
    public final Object a() {
        switch (action) {
            case 0:
                // Code 0 clears both states to null.
                this.state.setValue(null);
                this.flag.setValue(null);
                return u4.q_2.a;
            case 1: {
                int mode = BackupScreens.MODE_NONE;
                // Code 1 sets state to TRUE and flag to FALSE.
                this.state.setValue(Boolean.TRUE);
                this.flag.setValue(Boolean.FALSE);
                return u4.q_2.a;
            }
            case 2:
                // Code 2 records in AppPrefs that the RTK intro was seen before hiding it. The
                // preference write happens even though the on-screen states are set afterwards.
                AppPrefs.INSTANCE.markRtkIntroSeen();
                this.state.setValue(Boolean.FALSE);
                this.flag.setValue(null);
                return u4.q_2.a;
            case 3: {
                LuopanMode luopanMode = LuopanMode.SIT;
                int none = QiAnalysisKt.NONE;
                // Codes 3 and 4 both set state to LuopanMode.SIT. Code 3 then raises the flag
                // through QiAnalysisKt.setBooleanState, and code 4 through QiAnalysisKt.setFlag.
                this.state.setValue(luopanMode);
                QiAnalysisKt.setBooleanState(this.flag, true);
                return u4.q_2.a;
            }
            case 4: {
                LuopanMode luopanMode2 = LuopanMode.SIT;
                int none = QiAnalysisKt.NONE;
                this.state.setValue(luopanMode2);
                QiAnalysisKt.setFlag(this.flag, true);
                return u4.q_2.a;
            }
            default:
                // Any code above 4 sets state to the empty string and flag to TRUE.
                this.state.setValue("");
                this.flag.setValue(Boolean.TRUE);
                return u4.q_2.a;
        }
    }
}
