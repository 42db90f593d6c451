/*
 * Multiplies by a fixed scale: scaleInt returns n times scale, and scaleToTextUnit passes the
 * scaled float with a fixed constant to TextUnitKt.pack; null arguments throw on unboxing.
 */
package com.telriza.app.ui2;

import androidx.compose.ui.unit.TextUnitKt;

public final class FloatScaler {
    private final float scale;
    public static final int STABLE = 0;

    public FloatScaler(float scale) {
        super();
        this.scale = scale;
    }

    public final float scaleInt(Integer n) {
        return ((float)n) * this.scale;
    }

    public final long scaleToTextUnit(Float f) {
        return TextUnitKt.pack(4294967296L, f * this.scale);
    }
}
