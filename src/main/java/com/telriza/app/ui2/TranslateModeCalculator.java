/*
 * On each pointer change, maps the stored dot from a 280-unit drawing into pixel space and stores
 * "target" or "translate" in $mode$delegate by comparing L0.c_2.d of that point combined with
 * change.a against a scaled limit.
 */
package com.telriza.app.ui2;

public final class TranslateModeCalculator implements K4.l_2 {
    public final t0.p0_2 $dot$delegate;
    public final Y0.B_2 $size;
    public final float $staggerMid;
    public final t0.p0_2 $mode$delegate;

    public TranslateModeCalculator(t0.p0_2 mutableState, Y0.B_2 size, float f, t0.p0_2 mutableState2) {
        this.$dot$delegate = mutableState;
        this.$size = size;
        this.$staggerMid = f;
        this.$mode$delegate = mutableState2;
    }

    // Picks "target" when the touch lands close to the dot, otherwise "translate".
    @Override
    public final Object b(Object obj) {
        L0.c_2 change = (L0.c_2) obj;
        t0.p0_2 dot = this.$dot$delegate;
        float dotX = L0.c_2.e(AzimuthDiagramState.dotPosition(dot));
        Y0.B_2 size = this.$size;
        // The high 32 bits of size.a() give the horizontal extent; subtracting 280 scaled units
        // and halving centres the drawing. For example, a width of 1080 at scale 3 gives (1080 -
        // 840) / 2 = 120.
        float marginX = ((int) (size.a() >> 32) - AzimuthDiagramCoroutine.fitScale(size, 280.0F) * 280.0F) / 2.0F;
        // With the numbers above, dotX 10 maps to 3 * (10 + 30) + 120 = 240; y uses the low 32
        // bits and also adds $staggerMid.
        float screenX = AzimuthDiagramCoroutine.fitScale(size, 280.0F) * (dotX + 30.0F) + marginX;
        float dotY = L0.c_2.f(((L0.c_2) dot.getValue()).a);
        float marginY = ((int) (size.a() & 0xffffffffL) - AzimuthDiagramCoroutine.fitScale(size, 280.0F) * 280.0F) / 2.0F;
        float shiftedY = dotY + 30.0F + this.$staggerMid;
        // The limit scales with the drawing, so at scale 3 it is 108.
        String mode = L0.c_2.d(L0.c_2.h(U4.I_2.e(screenX, AzimuthDiagramCoroutine.fitScale(size, 280.0F) * shiftedY + marginY), change.a)) < AzimuthDiagramCoroutine.fitScale(size, 280.0F) * 36.0F
                ? "target" : "translate";
        this.$mode$delegate.setValue(mode);
        return w4.q_2.a;
    }
}
