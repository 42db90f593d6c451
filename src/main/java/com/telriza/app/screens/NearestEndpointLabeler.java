/*
 * For each incoming offset, rebuilds the screen point of two endpoints from their states and
 * writes "base", "target" or null to labelState. Each point is built with
 * AzimuthDragEffect.azimuthToX and elevationToY, then compared with the offset through M0.c_2.h
 * and M0.c_2.d.
 */
package com.telriza.app.screens;

public final class NearestEndpointLabeler implements I4.l_2 {
    public final Z0.C_2 density;
    public final u0.n0_2 baseOffset;
    public final float threshold;
    public final u0.n0_2 targetOffset;
    public final u0.n0_2 labelState;

    public NearestEndpointLabeler(Z0.C_2 density, u0.n0_2 mutableState, float f, u0.n0_2 mutableState2, u0.n0_2 mutableState3) {
        this.density = density;
        this.baseOffset = mutableState;
        this.threshold = f;
        this.targetOffset = mutableState2;
        this.labelState = mutableState3;
    }

    @Override
    public final Object b(Object obj) {
        M0.c_2 offsetComponents = (M0.c_2) obj;
        Z0.C_2 density = this.density;
        float g = AzimuthDragEffect.diagramScale(density);
        u0.n0_2 mutableState = this.baseOffset;
        float f = AzimuthDragEffect.azimuthToX(density, M0.c_2.e(V4DiagramsKt.getNodeColor(mutableState)));
        String str = null;
        // For each endpoint, the x value comes through V4DiagramsKt.getNodeColor or getLabelColor,
        // while the y input is read straight from the same state's raw value.
        float d2 = M0.c_2.f(((M0.c_2) mutableState.getValue()).a);
        float f3 = this.threshold;
        float d3 = M0.c_2.d(M0.c_2.h(A1.q_2.b(f, AzimuthDragEffect.elevationToY(density, f3, d2)), offsetComponents.a));
        u0.n0_2 mutableState2 = this.targetOffset;
        float f2 = AzimuthDragEffect.azimuthToX(density, M0.c_2.e(V4DiagramsKt.getLabelColor(mutableState2)));
        float d5 = M0.c_2.d(M0.c_2.h(A1.q_2.b(f2, AzimuthDragEffect.elevationToY(density, f3, M0.c_2.f(((M0.c_2) mutableState2.getValue()).a))), offsetComponents.a));
        // The closer endpoint within 48 scaled units of the touch wins
        if (d3 <= d5 && d3 < g * 48.0f) {
            str = "base";
        } else if (d5 < g * 48.0f) {
            str = "target";
        }
        // null is written whenever neither endpoint is within the limit, which clears any earlier
        // label.
        this.labelState.setValue(str);
        return u4.q_2.a;
    }
}
