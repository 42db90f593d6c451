/*
 * On each touch, places the stake marker in screen space and picks "target" when the touch is
 * close to it, "translate" otherwise. The result is written into the mode state.
 */
package com.telriza.app.screens;

// Sets the mode to "target" when a touch lands near the stake marker, otherwise "translate".
public final class TargetModeUpdater implements I4.l_2 {
    public final u0.n0_2 $stakeState;
    public final Z0.C_2 $viewport;
    public final float $stakeOffset;
    public final u0.n0_2 $mode;

    public TargetModeUpdater(u0.n0_2 stakeState, Z0.C_2 viewport, float stakeOffset, u0.n0_2 mode) {
        this.$stakeState = stakeState;
        this.$viewport = viewport;
        this.$stakeOffset = stakeOffset;
        this.$mode = mode;
    }

    @Override
    public final Object b(Object touch) {
        M0.c_2 offset = (M0.c_2) touch;
        u0.n0_2 stakeState = this.$stakeState;
        float xOf = M0.c_2.e(V4DiagramsKt.getSurfaceColor(stakeState));
        Z0.C_2 viewport = this.$viewport;
        // The 280-unit diagram is centered in the viewport.
        float left = ((int) (viewport.a() >> 32) - AzimuthDiagramSuspend.diagramScale(viewport, 280.0f) * 280.0f) / 2.0f;
        // The diagram coordinate is shifted by 30, then scaled and offset. For example, with scale
        // 2 and a viewport width of 1000, left is (1000 - 560) / 2 = 220, and xOf 50 gives x = 2 *
        // 80 + 220 = 380.
        float x = AzimuthDiagramSuspend.diagramScale(viewport, 280.0f) * (xOf + 30.0f) + left;
        float yOf = M0.c_2.f(((M0.c_2) stakeState.getValue()).a);
        float top = ((int) (viewport.a() & 0xffffffffL) - AzimuthDiagramSuspend.diagramScale(viewport, 280.0f) * 280.0f) / 2.0f;
        // The vertical position adds both the 30-unit shift and $stakeOffset before scaling.
        float yOf2 = yOf + 30.0f + this.$stakeOffset;
        // The test is strictly less than scale * 36. With scale 2 the radius is 72, so a distance
        // of exactly 72 yields "translate".
        String mode = M0.c_2.d(M0.c_2.h(A1.q_2.b(x, AzimuthDiagramSuspend.diagramScale(viewport, 280.0f) * yOf2 + top), offset.a)) < AzimuthDiagramSuspend.diagramScale(viewport, 280.0f) * 36.0f ? "target" : "translate";
        this.$mode.setValue(mode);
        return u4.q_2.a;
    }
}
