/*
 * On c, builds a w4.o_2 from a unit label, an empty string and a new NumberInputHandler, and
 * stores it in the busy holder, replacing whatever that holder held before.
 */
package com.telriza.app.ui2;

public final class UnitPickerAction implements K4.a_2 {
    public final t0.p0_2 $unit;
    public final float $scale;
    public final t0.p0_2 $loading;
    public final t0.p0_2 $instruction;
    public final t0.p0_2 $busy;

    public UnitPickerAction(t0.p0_2 unit, float scale, t0.p0_2 loading, t0.p0_2 instruction, t0.p0_2 busy) {
        this.$unit = unit;
        this.$scale = scale;
        this.$loading = loading;
        this.$instruction = instruction;
        this.$busy = busy;
    }

    @Override
    public final Object c() {
        t0.p0_2 unit = this.$unit;
        // The unit holder must contain a Boolean, or the cast throws: true selects "寸" and false
        // selects "厘米".
        String str = ((Boolean) unit.getValue()).booleanValue() ? "寸" : "厘米";
        float scale = this.$scale;
        t0.p0_2 loading = this.$loading;
        // The handler receives the scale and the loading, unit and instruction holders, but not
        // busy.
        NumberInputHandler numberInputHandler = new NumberInputHandler(scale, loading, unit, this.$instruction);
        w4.o_2 triple = new w4.o_2<>(str, "", numberInputHandler);
        t0.p0_2 busy = this.$busy;
        busy.setValue(triple);
        return w4.q_2.a;
    }
}
