/*
 * Handles an index picked from a list, in one of two modes fixed by which constructor ran. Mode 0
 * turns a base index and the pick into a degree string; mode 1 looks the pick up in
 * ChineseCharSource. Both modes write the result to output and then clear pending to null. Mode 1
 * also clears the base-index state.
 */
package com.telriza.app.screens;

import app.tables.ChineseCharSource;
import app.tables.NeedleReading;
import java.util.Arrays;

public final class ValueSelectionHandler implements I4.l_2 {
    public final int mode;
    public final Object baseIndex;
    public final u0.n0_2 output;
    public final u0.n0_2 pending;

    /**
     * Mode 0: baseIndex is a fixed Integer, and a null would throw when unboxed in b.
     */
    public ValueSelectionHandler(Integer baseIndex, u0.n0_2 output, u0.n0_2 pending) {
        mode = 0;
        this.baseIndex = baseIndex;
        this.output = output;
        this.pending = pending;
    }

    /**
     * Mode 1: baseIndex is a state that b clears after each pick. Note the argument order: output,
     * pending, then the base-index state.
     */
    public ValueSelectionHandler(u0.n0_2 output, u0.n0_2 pending, u0.n0_2 baseIndex) {
        mode = 1;
        this.output = output;
        this.pending = pending;
        this.baseIndex = baseIndex;
    }

    @Override
    public final Object b(Object o) {
        int mode = this.mode;
        int index = (Integer) o;
        switch (mode) {
            case 0: {
                NeedleReading reading = NeedleReading.INSTANCE;
                Object[] args = new Object[1];
                // Each base index spans five picks. Base 2 with pick 3 gives 13, and 13 * 3 - 6 =
                // 33 becomes "33.0". Base 0 with pick 1 gives -3, which the double modulo turns
                // into 357, so the result is "357.0".
                int combined = ((Integer) baseIndex).intValue() * 5 + index;
                reading.getClass();
                // Three degrees per step, shifted by six and wrapped into [0, 360)
                args[0] = ((combined * 3.0 - 6.0) % 360.0 + 360.0) % 360.0;
                // String.format uses the default locale, so the decimal separator follows the
                // device settings.
                String text = String.format("%.1f", Arrays.copyOf(args, 1));
                output.setValue(text);
                this.pending.setValue(null);
                return u4.q_2.a;
            }
            default: {
                ChineseCharSource.INSTANCE.getClass();
                // The Integer returned by valueAt is stored as is, including null if it returns
                // one.
                Integer glyph = ChineseCharSource.valueAt(index);
                output.setValue(glyph);
                this.pending.setValue(null);
                ((u0.n0_2) baseIndex).setValue(null);
                return u4.q_2.a;
            }
        }
    }
}
