/*
 * Writes one fixed outcome into a single state holder each time c() runs, chosen by mode, and
 * always returns w4.q_2.a. Most modes write true, false or null. Mode 2 writes a w4.j_2 pair made
 * of a title and a fixed string. Modes 0xe and 0x12 flip the current Boolean, and only 0xe also
 * persists the new value through AppSettings.saveSwitchState. Any mode outside 0 to 0x12 falls to
 * the default and writes null.
 */
package com.telriza.app.shop;

import com.telriza.app.ui2.ArchiveScreens;

import common.AppSettings;

public final class SettingsToggleAction implements K4.a_2 {
    public final int mode;
    /**
     * Every branch writes to this holder, so it must accept whatever its mode writes, and it must
     * already hold a Boolean for modes 0xe and 0x12.
     */
    public final t0.p0_2 state;

    public SettingsToggleAction(int mode, t0.p0_2 state) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object c() {
        t0.p0_2 state = this.state;
        switch (this.mode) {
            case 0x0:
                state.setValue(true);
                return w4.q_2.a;
            case 0x1:
                state.setValue(true);
                return w4.q_2.a;
            case 0x2:
                state.setValue(new w4.j_2<>("隐私政策", "https://app.example/luopanapi/legal/privacy"));
                return w4.q_2.a;
            case 0x3:
                state.setValue(null);
                return w4.q_2.a;
            case 0x4:
                state.setValue(false);
                return w4.q_2.a;
            case 0x5:
                state.setValue(null);
                return w4.q_2.a;
            case 0x6:
                state.setValue(true);
                return w4.q_2.a;
            case 0x7:
                state.setValue(null);
                return w4.q_2.a;
            case 0x8:
                state.setValue(true);
                return w4.q_2.a;
            case 0x9:
                state.setValue(false);
                return w4.q_2.a;
            case 0xa:
                state.setValue(false);
                return w4.q_2.a;
            case 0xb: {
                // The value is not used; only the field is read.
                int dialogFlag = ArchiveScreens.showNameDialog;
                state.setValue(true);
                return w4.q_2.a;
            }
            case 0xc:
                state.setValue(false);
                return w4.q_2.a;
            case 0xd:
                state.setValue(false);
                return w4.q_2.a;
            case 0xe: {
                // Unboxing a null value throws here, so the holder must already hold a Boolean;
                // for example, false becomes true.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                // Reads back the value just written instead of reusing the flipped one, so the
                // true from the step above is what AppSettings stores.
                boolean enabled = (Boolean) state.getValue();
                AppSettings.saveSwitchState(enabled);
                return w4.q_2.a;
            }
            case 0xf:
                state.setValue(true);
                return w4.q_2.a;
            case 0x10:
                state.setValue(false);
                return w4.q_2.a;
            case 0x11:
                state.setValue(null);
                return w4.q_2.a;
            case 0x12:
                // Flips the value the same way as mode 0xe, but nothing is saved.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return w4.q_2.a;
            default:
                state.setValue(null);
                return w4.q_2.a;
        }
    }
}
