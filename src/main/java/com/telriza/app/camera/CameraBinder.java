/*
 * Builds a preview use case, attaches it to the preview view's surface provider, and unbinds every
 * use case held by the provider's repository. It then binds the preview and the analyzer to the
 * lifecycle owner with the selector C.r_2.c. The bound result is written into cameraLiveData so
 * the screen can observe it. All of the work happens in run, which reads only the fields set by
 * the constructor.
 */
package com.telriza.app.camera;

import java.util.ArrayList;
import java.util.Set;

/**
 * Binds the camera preview and the given use case to a lifecycle owner and
 * stores the resulting camera in the given state.
 */
public final class CameraBinder implements Runnable {
    public final I.b_2 cameraProvider;
    public final d0.r_2 previewConfig;
    public final R.k_2 previewView;
    public final androidx.lifecycle.o_2 lifecycleOwner;
    public final C.I_2 analyzer;
    public final t0.p0_2 cameraLiveData;

    public CameraBinder(I.b_2 cameraProvider, d0.r_2 previewConfig, R.k_2 previewView,
                                  androidx.lifecycle.o_2 lifecycleOwner,
                                  C.I_2 analyzer,
                                  t0.p0_2 cameraLiveData) {
        this.cameraProvider = cameraProvider;
        this.previewConfig = previewConfig;
        this.previewView = previewView;
        this.lifecycleOwner = lifecycleOwner;
        this.analyzer = analyzer;
        this.cameraLiveData = cameraLiveData;
    }

    @Override
    public final void run() {
        try {
            I.b_2 cameraProvider = this.cameraProvider;
            R.k_2 previewView = this.previewView;
            androidx.lifecycle.o_2 lifecycleOwner = this.lifecycleOwner;
            C.I_2 analyzer = this.analyzer;
            t0.p0_2 cameraLiveData = this.cameraLiveData;
            Q.f_2 provider = (Q.f_2) cameraProvider.get();
            C.V_2.a_2 previewBuilder = new C.V_2.a_2();
            F.n0_2 config = new F.n0_2(F.l0_2.M(previewBuilder.a));
            F.Z_2.u(config);
            // The preview is built from a config derived from a new builder's defaults, and it
            // gets the view's surface provider before it is bound.
            C.V_2 preview = new C.V_2(config);
            preview.o = C.V_2.u;
            preview.D(previewView.getSurfaceProvider());
            provider.getClass();
            G.n_2.a();
            provider.b(0);
            // Unbind every use case from every lifecycle before binding again
            Q.c_2 repository = provider.c;
            // Locks are always taken in the order repository.a first and clientInfo.a second, so
            // other code that takes both must keep this order to avoid deadlock.
            synchronized (repository.a) {
                for (Q.c_2.a_2 key : (Set<Q.c_2.a_2>) repository.b.keySet()) {
                    Q.b_2 clientInfo = (Q.b_2) repository.b.get(key);
                    synchronized (clientInfo.a) {
                        J.e_2 adapter = clientInfo.c;
                        adapter.v((ArrayList) adapter.t());
                    }
                    // The lifecycle owner is read under the client lock, but repository.f runs
                    // after that lock is released, while repository.a is still held.
                    androidx.lifecycle.o_2 lifecycleOwner2;
                    synchronized (clientInfo.a) {
                        lifecycleOwner2 = clientInfo.b;
                    }
                    repository.f(lifecycleOwner2);
                }
            }
            // A failure while binding goes to w4.m_2.a instead of propagating, so cameraLiveData
            // keeps its earlier value. A failure earlier, while building the preview or unbinding,
            // escapes run.
            try {
                Q.b_2 boundCamera = provider.a(lifecycleOwner, C.r_2.c, preview, analyzer);
                int stateKey = CameraCompassScreenKt.STATE_KEY;
                cameraLiveData.setValue(boundCamera);
                w4.q_2 unit = w4.q_2.a;
            } catch (Throwable th) {
                w4.m_2.a(th);
            }
        } catch (Throwable th) {
            // This lets run throw any checked Throwable from a Runnable unchanged, without
            // wrapping it.
            throw rethrow(th);
        }
    }

    /**
     * The cast to T erases to Throwable, so the compiler accepts throwing a checked exception that
     * the caller does not declare. The RuntimeException return type is never actually returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
