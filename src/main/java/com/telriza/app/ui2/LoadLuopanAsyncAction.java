/*
 * Launches a decay-fling coroutine when called and stores its job in jobState. It computes a fit
 * scale from the density, then passes that scale, the scale factor, size state, offset state and
 * rotation to a new DecayFlingCoroutine started in the captured scope.
 */
package com.telriza.app.ui2;

public final class LoadLuopanAsyncAction implements K4.a_2 {
    public LoadLuopanAsyncAction(Z0.d_2 density, U4.E_2 scope, float scaleFactor, X.A_2 sizeState, t0.p0_2 offsetState, float rotation, t0.p0_2 jobState) {
        this.density = density;
        this.scope = scope;
        this.scaleFactor = scaleFactor;
        this.sizeState = sizeState;
        this.offsetState = offsetState;
        this.rotation = rotation;
        this.jobState = jobState;
    }

    @Override
    public final Object c() {
        // fitScale comes from passing C0.d_2.b(Float.MAX_VALUE, Float.MAX_VALUE) through density.b
        // and then z1.o_2.b. It is recomputed on every call.
        float fitScale = z1.o_2.b(density.b(C0.d_2.b(Float.MAX_VALUE, Float.MAX_VALUE)));
        X.A_2 sizeState = this.sizeState;
        t0.p0_2 offsetState = this.offsetState;
        float rotation = this.rotation;
        float scale = this.scaleFactor;
        DecayFlingCoroutine coroutine = new DecayFlingCoroutine(fitScale, scale, sizeState, offsetState, rotation, null);
        // The coroutine starts in the captured scope with a fixed set of launch arguments.
        U4.y0_2 job = U4.f_2.b(this.scope, null, null, coroutine, 3);
        int initFlag = RulerScreens.initFlag;
        // Every call launches a new job and overwrites the stored reference. The earlier job is
        // not touched here.
        jobState.setValue(job);
        return w4.q_2.a;
    }
    public final Z0.d_2 density;
    public final U4.E_2 scope;
    public final float scaleFactor;
    public final X.A_2 sizeState;
    public final t0.p0_2 offsetState;
    public final float rotation;
    public final t0.p0_2 jobState;
}
