/*
 * Multiplies sizes by a fixed factor. dp returns the integer times scale, so 8 with a scale of 1.5
 * gives 12.0. sp packs the scaled float into a text-unit value.
 */
package com.telriza.app.screens;

public final class UnitScaler {
    public static final int $stable = 0;
    private final float scale;
    public UnitScaler(float scale) { this.scale = scale; }
    /**
     * num is unboxed without a null check, so a null argument throws NullPointerException.
     */
    public final float dp(Integer num) { return num.intValue() * this.scale; }
    public final long sp(Float f) { return androidx.compose.ui.unit.TextUnitKt.pack(4294967296L, f.floatValue() * this.scale); }
}
