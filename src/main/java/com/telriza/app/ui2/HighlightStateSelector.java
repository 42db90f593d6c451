/*
 * Takes an incoming point and writes "base", "target" or null to resultState. The choice depends
 * on baseDistance and targetDistance, computed from the handle positions in baseState and
 * targetState. Each handle's x and y pass through AzimuthDragCoroutine.toCanvasX and toCanvasY,
 * using the density and threshold, before being compared with the point.
 */
package com.telriza.app.ui2;

public final class HighlightStateSelector implements K4.l_2 {
    public final t0.p0_2 baseState;
    public final Y0.B_2 density;
    public final float threshold;
    public final t0.p0_2 targetState;
    public final t0.p0_2 resultState;

    public HighlightStateSelector(Y0.B_2 density, t0.p0_2 mutableState, float f, t0.p0_2 mutableState2, t0.p0_2 mutableState3) {
        this.density = density;
        this.baseState = mutableState;
        this.threshold = f;
        this.targetState = mutableState2;
        this.resultState = mutableState3;
    }

    // Marks the handle ("base" or "target") lying within 48 scaled units of the touch point, preferring the nearer one.
    @Override
    public final Object b(Object obj) {
        L0.c_2 drawEvent = (L0.c_2) obj;
        Y0.B_2 density = this.density;
        float fScaleFactor = AzimuthDragCoroutine.scaleFactor(density);
        t0.p0_2 baseState = this.baseState;
        float baseX = AzimuthDragCoroutine.toCanvasX(density, L0.c_2.e(DiagramsKt.readFirstColor(baseState)));
        // x is read through readFirstColor and L0.c_2.e, while y comes from the stored value's a
        // field via L0.c_2.f. The target position below uses the same split with readSecondColor.
        float baseY = L0.c_2.f(((L0.c_2) baseState.getValue()).a);
        float threshold = this.threshold;
        float baseDistance = L0.c_2.d(L0.c_2.h(U4.I_2.e(baseX, AzimuthDragCoroutine.toCanvasY(density, threshold, baseY)), drawEvent.a));
        t0.p0_2 targetState = this.targetState;
        float targetDistance = L0.c_2.d(L0.c_2.h(U4.I_2.e(AzimuthDragCoroutine.toCanvasX(density, L0.c_2.e(DiagramsKt.readSecondColor(targetState))),
                AzimuthDragCoroutine.toCanvasY(density, threshold, L0.c_2.f(((L0.c_2) targetState.getValue()).a))), drawEvent.a));
        // Ties go to base. With scale 1 and both distances 20, base wins since 20 <= 20 and 20 <
        // 48. With base 50 and target 30, base fails the limit and target is chosen. If both reach
        // 48 or more, null is stored.
        String str = baseDistance <= targetDistance && baseDistance < fScaleFactor * 48.0f ? "base" : targetDistance < fScaleFactor * 48.0f ? "target" : null;
        this.resultState.setValue(str);
        return w4.q_2.a;
    }
}
