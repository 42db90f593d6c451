/*
 * Click actions, chosen by kind, that each write to one shared mutable state. Most set a fixed
 * value: true, false, null, a string, or a title paired with a web address. Kinds 9, 10 and 15
 * derive the new value from the current one and then persist it. Kind 13 only reads the state to
 * save a ruler offset.
 */
package com.telriza.app.shop;

import com.telriza.app.qingnang.QingNangPrefs;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.LijiScreenKt;
import com.telriza.app.screens.LuBanRuler;
import com.telriza.app.screens.SurveyScreensKt;
import app.data.AppPrefs;
import ruler.RulerPrefs;

public final class StateToggleAction implements I4.a_2 {
    public final int kind;
    public final u0.n0_2 state;

    /**
     * The state's value type must fit the kind: a Boolean for kind 15 and a Number for kinds 9 and
     * 10.
     */
    public StateToggleAction(u0.n0_2 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.TRUE);
                return u4.q_2.a;
            case 1:
                // Stores the user service agreement title (用户服务协议) together with its web address
                // as a single u4.i_2 value.
                this.state.setValue(new u4.i_2<>("用户服务协议", "https://service.example/luopanapi/legal/agreement"));
                return u4.q_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 3:
                this.state.setValue("cors");
                return u4.q_2.a;
            case 4:
                this.state.setValue(Boolean.TRUE);
                return u4.q_2.a;
            case 5:
                this.state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 6:
                {
                    // static read kept for class initialisation
                    int token = AlignScreenKt.marker;
                    this.state.setValue(Boolean.TRUE);
                    return u4.q_2.a;
                }
            case 7:
                this.state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 9:
                {
                    u0.n0_2 mutableState = this.state;
                    // Adds one and takes the remainder by 3, so the theme cycles 0, 1, 2, 0; for
                    // example, 2 becomes 3 % 3 = 0. The new value is then read back and saved with
                    // setReadTheme.
                    mutableState.setValue(Integer.valueOf((((Number) mutableState.getValue()).intValue() + 1) % 3));
                    QingNangPrefs qingNangPrefs = QingNangPrefs.INSTANCE;
                    int theme = ((Number) this.state.getValue()).intValue();
                    qingNangPrefs.getClass();
                    QingNangPrefs.setReadTheme(theme);
                    return u4.q_2.a;
                }
            case 10:
                // Steps down only while the value is above zero, so it stops at 0 and saves
                // nothing there. For example, 3 becomes 2, and 2 is stored with setReadStep.
                if (((Number) this.state.getValue()).intValue() > 0) {
                    this.state.setValue(Integer.valueOf(((Number) this.state.getValue()).intValue() - 1));
                    QingNangPrefs prefs = QingNangPrefs.INSTANCE;
                    int step = ((Number) this.state.getValue()).intValue();
                    prefs.getClass();
                    QingNangPrefs.setReadStep(step);
                }
                return u4.q_2.a;
            case 11:
                this.state.setValue(null);
                return u4.q_2.a;
            case 12:
                LijiScreenKt.setFlag(this.state, false);
                return u4.q_2.a;
            case 13:
                {
                    RulerPrefs rulerPrefs = RulerPrefs.INSTANCE;
                    // Only reads the offset, through LuBanRuler.getOffset, and stores it with
                    // RulerPrefs.setRulerOffset; the state itself is not written.
                    float offset = LuBanRuler.getOffset(this.state);
                    rulerPrefs.getClass();
                    RulerPrefs.setRulerOffset(offset);
                    return u4.q_2.a;
                }
            case 14:
                this.state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 15:
                {
                    // Flips the Boolean, then reads the new value back for
                    // AppPrefs.setFangweiFenjin120, so the saved preference matches the state.
                    this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                    AppPrefs appPrefs = AppPrefs.INSTANCE;
                    boolean enabled = ((Boolean) this.state.getValue()).booleanValue();
                    appPrefs.getClass();
                    AppPrefs.setFangweiFenjin120(enabled);
                    return u4.q_2.a;
                }
            case 16:
                this.state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 17:
                this.state.setValue(Boolean.FALSE);
                return u4.q_2.a;
            case 18:
                {
                    // static read kept for class initialisation
                    int token = SurveyScreensKt.marker;
                    this.state.setValue(Boolean.FALSE);
                    return u4.q_2.a;
                }
            // Any kind above 18 or below 0 sets false.
            default:
                this.state.setValue(Boolean.FALSE);
                return u4.q_2.a;
        }
    }
}
