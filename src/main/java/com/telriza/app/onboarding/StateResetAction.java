/*
 * Handlers that take no arguments, each writing one shared state chosen by kind. Most clear or set
 * a Boolean, some toggle it, some reset it to null, and some store a fixed URL or a title with a
 * URL. Two step through reading settings saved in QingNangPrefs. Each kind assumes the state holds
 * the type it reads, so pairing a kind with a state of another type fails when c runs.
 */
package com.telriza.app.onboarding;

import com.telriza.app.qingnang.QingNangPrefs;
import com.telriza.app.ui2.ConnectScreenKt;
import com.telriza.app.ui2.DestinyScreensKt;
import com.telriza.app.ui2.MagDeclScreensKt;
import com.telriza.app.ui2.V4ScreensCKt;
import com.telriza.app.ui2.V4ScreensDHubKt;

import t0.p0_2;

public final class StateResetAction implements K4.a_2 {
    public final int kind;
    public final p0_2 state;

    public StateResetAction(int kind, p0_2 state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object c() {
        p0_2 mutableState = this.state;
        switch (this.kind) {
            case 0:
                // Kind 0 also clears OnboardingStore's pending-reward flag: the same pair of
                // writes as CouponDialogAction kind 0, without the tab switch.
                mutableState.setValue(Boolean.FALSE);
                OnboardingStore.INSTANCE.getClass();
                OnboardingStore.setPendingReward(false);
                return w4.q_2.a;
            case 1:
                // Reads the current Boolean and stores its negation; a null value would fail the
                // unboxing.
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return w4.q_2.a;
            case 2:
                mutableState.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 3:
                // Stores a w4.j_2 built from a fixed title string and a fixed URL, whereas kind 4
                // stores the URL alone as a String.
                mutableState.setValue(new w4.j_2<>("\u9690\u79c1\u653f\u7b56", "https://docs.example/luopanapi/legal/privacy"));
                return w4.q_2.a;
            case 4:
                mutableState.setValue("https://docs.example/luopanapi/legal/agreement");
                return w4.q_2.a;
            case 5:
                mutableState.setValue(null);
                return w4.q_2.a;
            case 6:
                ConnectScreenKt.setProjectMenuOpen(mutableState, false);
                return w4.q_2.a;
            case 7:
                mutableState.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 8:
                V4ScreensCKt.setFlag(mutableState, false);
                return w4.q_2.a;
            case 9:
                V4ScreensCKt.setFlag(mutableState, true);
                return w4.q_2.a;
            case 10:
                mutableState.setValue(Boolean.valueOf(!V4ScreensDHubKt.isChecked(mutableState)));
                return w4.q_2.a;
            case 11:
                mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                return w4.q_2.a;
            case 12:
                // Cycles the value through 0, 1 and 2; from 2, (2 + 1) % 3 gives 0. The new value
                // is read back, so setReadTheme receives exactly what the state now holds.
                mutableState.setValue(Integer.valueOf((((Number) mutableState.getValue()).intValue() + 1) % 3));
                QingNangPrefs qingNangPrefs = QingNangPrefs.INSTANCE;
                int theme = ((Number) mutableState.getValue()).intValue();
                qingNangPrefs.getClass();
                QingNangPrefs.setReadTheme(theme);
                return w4.q_2.a;
            case 13:
                // Increments only while the value is below 3, so it tops out at 3. From 2 it
                // becomes 3 and is passed to setReadStep; at 3 nothing changes and nothing is
                // saved.
                if (((Number) mutableState.getValue()).intValue() < 3) {
                    mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                    QingNangPrefs readPrefs = QingNangPrefs.INSTANCE;
                    int step = ((Number) mutableState.getValue()).intValue();
                    readPrefs.getClass();
                    QingNangPrefs.setReadStep(step);
                }
                return w4.q_2.a;
            case 14:
                mutableState.setValue(null);
                return w4.q_2.a;
            case 15:
                DestinyScreensKt.setFlag2(mutableState, false);
                return w4.q_2.a;
            case 16:
                mutableState.setValue(null);
                return w4.q_2.a;
            case 17:
                mutableState.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 18:
                mutableState.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 19:
                mutableState.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 20:
                mutableState.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 21:
                mutableState.setValue("sub");
                return w4.q_2.a;
            default:
                int tagId = MagDeclScreensKt.GUIDANCE_TAG_ID;
                mutableState.setValue(Boolean.TRUE);
                return w4.q_2.a;
        }
    }
}
