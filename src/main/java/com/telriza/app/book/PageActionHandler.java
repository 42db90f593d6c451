/*
 * Performs one small action, chosen by cursor, each time c() is called. Most cases write a fixed
 * value into the single state holder: true, false, null, a string or DimensionSystem.TIANFU. Case
 * 1 instead lowers a stored font step. The holder's value type must fit the case the handler was
 * built with.
 */
package com.telriza.app.book;

import com.telriza.app.tfdm.DimensionSystem;
import com.telriza.app.ui2.ComposeWidgets;

public final class PageActionHandler implements K4.a_2 {
    /**
     * Any value outside 0 to 12, including a negative one, runs the default case.
     */
    public final int cursor;
    public final t0.p0_2 state;

    public PageActionHandler(int i, t0.p0_2 mutableState) {
        this.cursor = i;
        this.state = mutableState;
    }

    @Override
    public final Object c() {
        switch (this.cursor) {
            case 0:
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 1:
                t0.p0_2 step = this.state;
                // The step is lowered by one only while the value that
                // BookScreensKt.readRestoreOffset reads from the same holder is above 0. The new
                // value is then saved through ReaderSettings.setFontStep. At 0, calling this does
                // nothing.
                if (BookScreensKt.readRestoreOffset(step) > 0) {
                    // The holder must contain a Number, because its current value is unboxed
                    // before it is decremented.
                    step.setValue(Integer.valueOf(((Number) step.getValue()).intValue() - 1));
                    ReaderSettings.INSTANCE.setFontStep(((Number) step.getValue()).intValue());
                }
                return w4.q_2.a;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 3:
                this.state.setValue("https://app.example/luopanapi/legal/privacy");
                return w4.q_2.a;
            case 4:
                this.state.setValue(null);
                return w4.q_2.a;
            case 5:
                this.state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 6:
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 7:
                this.state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 8:
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            case 9:
                this.state.setValue(Boolean.TRUE);
                return w4.q_2.a;
            case 10:
                this.state.setValue(null);
                return w4.q_2.a;
            case 11:
                this.state.setValue(null);
                return w4.q_2.a;
            case 12:
                this.state.setValue(Boolean.FALSE);
                return w4.q_2.a;
            default:
                DimensionSystem tianfu = DimensionSystem.TIANFU;
                int widgetsInit = ComposeWidgets.$r8$clinit;
                // Only the default case stores an enum value, so a holder reached through it must
                // accept DimensionSystem.
                this.state.setValue(tianfu);
                return w4.q_2.a;
        }
    }
}
