/*
 * Callback that starts a LubanRulerDecay job in the given scope and stores the job in outputState.
 * Before launching, it passes a pair of Float.MAX_VALUE values through the converter and A1.w_2.b
 * to get one float. The job receives that float together with both margins, the layout and
 * resultState.
 */
package com.telriza.app.screens;

public final class LaunchAnalysis implements I4.a_2 {
    public final a1.d_2 converter;

    public final S4.E_2 scope;

    public final float width;

    public final X.z_2 layout;

    public final u0.n0_2 resultState;

    public final float height;

    public final u0.n0_2 outputState;

    public LaunchAnalysis(a1.d_2 converter, S4.E_2 scope, float width, X.z_2 layout, u0.n0_2 resultState, float height, u0.n0_2 outputState) {
        this.converter = converter;
        this.scope = scope;
        this.width = width;
        this.layout = layout;
        this.resultState = resultState;
        this.height = height;
        this.outputState = outputState;
    }

    @Override
    public final Object a() {
        float maxDistance = A1.w_2.b(this.converter.b(A1.x_2.b(Float.MAX_VALUE, Float.MAX_VALUE)));
        X.z_2 layout = this.layout;
        u0.n0_2 resultHolder = this.resultState;
        float vMargin = this.height;
        float hMargin = this.width;
        // Argument order is maxDistance, width, layout, resultState, height: width comes before
        // the layout, and height after resultState.
        LubanRulerDecay lambdaFunction = new LubanRulerDecay(maxDistance, hMargin, layout, resultHolder, vMargin, null);
        S4.z0_2 analysisJob = S4.f_2.b(this.scope, null, null, lambdaFunction, 3);
        int outputHolder = LuBanRuler.ZERO_INDEX;
        // Each call launches a new job and overwrites whatever job outputState held before.
        this.outputState.setValue(analysisJob);
        return u4.q_2.a;
    }
}
