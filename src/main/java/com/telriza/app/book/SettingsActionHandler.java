/*
 * Performs one of 25 fixed state changes, chosen by kind, each time c() is called. Most cases
 * write true, false, null or a short code into the single state holder. Case 1 raises the font
 * step and saves it, case 2 flips a Boolean, case 5 also clears UpdateState's showing flag, and
 * case 21 hands the holder to ProjectScreenComponents.writeFlag. The stored or cast type is fixed
 * per case, so the holder given at construction must match its kind.
 */
package com.telriza.app.book;

import com.telriza.app.camera.CameraCompassScreenKt;
import com.telriza.app.update.UpdateState;
import com.telriza.app.ui2.ArchiveScreens;
import com.telriza.app.ui2.ProjectScreenComponents;
import com.telriza.app.ui2.V4ScreensSurveyKt;

public final class SettingsActionHandler implements K4.a_2 {
    /**
     * Values outside 0 to 23 all run the default case, which stores false.
     */
    public final int kind;
    public final t0.p0_2 state;

    public SettingsActionHandler(int i, t0.p0_2 mutableState) {
        this.kind = i;
        this.state = mutableState;
    }

    @Override
    public final Object c() {
        switch (this.kind) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 1:
                t0.p0_2 step = this.state;
                // This is the counterpart of the decrement in PageActionHandler. The step rises by
                // one only while readRestoreOffset reports a value below 3, so a call at 3 is
                // ignored. Each accepted change is saved through ReaderSettings.setFontStep.
                if (BookScreensKt.readRestoreOffset(step) < 3) {
                    step.setValue(Integer.valueOf(((Number) step.getValue()).intValue() + 1));
                    ReaderSettings.INSTANCE.setFontStep(((Number) step.getValue()).intValue());
                }
                return w4.q_2.a;
            case 2:
                int cameraInit = CameraCompassScreenKt.$r8$clinit;
                // The current value is read before writing, so the holder must already contain a
                // non-null Boolean. Unboxing null would throw. true becomes false and false
                // becomes true.
                this.state.setValue(Boolean.valueOf(!((Boolean) this.state.getValue()).booleanValue()));
                return w4.q_2.a;
            case 3:
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 4:
                this.state.setValue(null);
                return w4.q_2.a;
            case 5:
                this.state.setValue(Boolean.TRUE);
                // The local state is set to true first and then UpdateState's flag is cleared.
                // Both happen on every call, without checking earlier values.
                UpdateState.setShowing(false);
                return w4.q_2.a;
            case 6:
                // Cases 6 and 7 differ only in the string they store, so the holder used with them
                // must accept a String.
                this.state.setValue("bt");
                return w4.q_2.a;
            case 7:
                this.state.setValue("zl");
                return w4.q_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 9:
                this.state.setValue(null);
                return w4.q_2.a;
            case 10:
                this.state.setValue(null);
                return w4.q_2.a;
            case 11:
                this.state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 12:
                this.state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 13:
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 14:
                int archiveInit = ArchiveScreens.$r8$clinit;
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 15:
                this.state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 16:
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 17:
                this.state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 18:
                this.state.setValue(null);
                return w4.q_2.a;
            case 19:
                this.state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 20:
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 21:
                // Unlike the other cases, this one does not call setValue itself. writeFlag
                // receives the holder and false.
                ProjectScreenComponents.writeFlag(this.state, false);
                return w4.q_2.a;
            case 22:
                this.state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 23:
                this.state.setValue(null);
                return w4.q_2.a;
            default:
                int surveyInit = V4ScreensSurveyKt.$r8$clinit;
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
        }
    }
}
